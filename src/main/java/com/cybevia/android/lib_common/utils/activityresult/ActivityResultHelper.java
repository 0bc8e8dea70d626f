/*
 * Lets an Activity, or a Fragment's host Activity, start activities for results without overriding
 * onActivityResult. It attaches one ActivityResultFragment under a fixed tag, reusing one that is
 * already present. Each startForResult overload forwards to that fragment, returning either an
 * Observable or delivering to a ResultCallback.
 */
package com.cybevia.android.lib_common.utils.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import io.reactivex.Observable;

public class ActivityResultHelper {
    private static final String TAG = "AvoidOnResult";
    private ActivityResultFragment fragment;

    public ActivityResultHelper(Activity activity) {
        this.fragment = getOrCreateFragment(activity);
    }


    private ActivityResultFragment findFragment(Activity activity) {
        return  (ActivityResultFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * Commits with state loss allowed, then executes pending transactions so the fragment is
     * attached before startForResult reaches it; a later helper on the same activity finds it by
     * TAG instead of adding another.
     */
    private ActivityResultFragment getOrCreateFragment(Activity activity) {
        ActivityResultFragment rxActivityResultFragment = findFragment(activity);
        if (rxActivityResultFragment == null) {
            rxActivityResultFragment = new ActivityResultFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(rxActivityResultFragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return rxActivityResultFragment;
    }


    /**
     * The fragment must already be attached, because its activity is used to find or add the
     * result fragment.
     */
    public ActivityResultHelper(Fragment fragment) {
        this(fragment.getActivity());
    }

    /**
     * 采用rxjava的方式进行回调
     */
    public Observable<ActivityResult> startForResult(Intent intent) {
        return fragment.startForResult(intent);
    }

    public Observable<ActivityResult> startForResult(Class<?> clazz) {
        // Builds an explicit intent for clazz, with the result fragment's activity as the context.
        Intent intent = new Intent(fragment.getActivity(), clazz);
        return startForResult(intent);
    }

    /**
     * 另一种回调机制
     */
    public void startForResult(Intent intent, ResultCallback callback) {
        fragment.startForResult(intent, callback);
    }

    public void startForResult(Class<?> clazz, ResultCallback callback) {
        Intent intent = new Intent(fragment.getActivity(), clazz);
        startForResult(intent, callback);
    }



    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }
}
