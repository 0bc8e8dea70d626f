/*
 * Headless retained fragment that launches activities for a result and routes each result back to
 * the requester. Each request is keyed by the hashCode of its PublishSubject or callback, which is
 * also the request code. onActivityResult removes the matching entry from both maps, so each
 * listener gets at most one delivery. The Observable path waits for subscription before launching,
 * while the callback path launches at once.
 */
package com.cybevia.android.lib_common.utils.activityresult;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class ActivityResultFragment extends Fragment {
    /**
     * Package-visible so StartActivityConsumer can register a subject just before launching.
     */
    Map<Integer, PublishSubject<ActivityResult>> pendingSubjects = new HashMap<>();
    private Map<Integer, ResultCallback> pendingCallbacks = new HashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PublishSubject<ActivityResult> subject = pendingSubjects.remove(requestCode);
        if (subject != null) {
            subject.onNext(new ActivityResult(resultCode, data));
            subject.onComplete();
        }

        ResultCallback resultCallback = pendingCallbacks.remove(requestCode);
        if (resultCallback != null) {
            resultCallback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and both pending maps with it, across recreation of the host
        // activity, so a result arriving after a rotation still finds its listener.
        setRetainInstance(true);
    }

    /**
     * 将结果抛出dou给rxjava触发
     */
    public Observable<ActivityResult> startForResult(Intent intent) {
        PublishSubject<ActivityResult> subject = PublishSubject.create();
        return subject.doOnSubscribe(new StartActivityConsumer(this, subject, intent));
    }


    /**
     * 采用回调的方式进行回调
     */
    public void startForResult(Intent intent, ResultCallback callback) {
        pendingCallbacks.put(callback.hashCode(), callback);
        startActivityForResult(intent, callback.hashCode());
    }
}
