/*
 * Extends FragmentPagerAdapter to remember the tag of each fragment it instantiates, keyed by
 * position, so a page can be found by position or removed. instantiateItem records the tag and
 * removeFragmentAt forgets it and notifies. getItemPosition then reports the untracked fragment as
 * POSITION_NONE so the pager drops it.
 */
package com.cybevia.android.lib_common.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected SparseArray<String> fragmentTags = new SparseArray<>();
    private FragmentManager mFragmentManager;


    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
    }

    public List<Fragment> getFragments() {
        return mFragmentManager.getFragments();
    }

    public Fragment getFragmentAt(int position) {
        return mFragmentManager.findFragmentByTag(fragmentTags.get(position));
    }

    public void removeFragmentAt(int position) {
        // remove takes the position as a key, so it works whether or not the tracked positions run
        // from 0 with no gaps.
        fragmentTags.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;

        // Example: after pages 0, 1 and 2 are instantiated, removeFragmentAt(1) deletes key 1. The
        // page-1 fragment is then not found and gets POSITION_NONE, while the others keep the
        // superclass answer.
        int index = fragmentTags.indexOfValue(fragment.getTag());
        if (index > -1) {
            return super.getItemPosition(object);
        }

        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        Fragment fragment = (Fragment)obj;
        String tag = fragment.getTag();
        fragmentTags.put(position, tag);

        return obj;
    }


}
