/*
 * Pages a caller-supplied list of fragments in a ViewPager and keeps the FragmentManager tags of
 * the pages currently instantiated, so those pages can be reached from outside. instantiateItem
 * records the tag and removes any fragment already attached under that tag before the base class
 * builds the page; destroyItem drops the tag again. pauseFragments, resumeFragments and
 * resumeFragment look fragments up by the stored tags and call BaseFragment hooks on them, so
 * every page must be a BaseFragment.
 */
package com.pelnotro.learnbetter.module_main.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.cybevia.android.lib_common.base.BaseFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @description ViewPager系列使用fragment
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * Filled by instantiateItem and emptied by destroyItem; remove deletes only the first matching
     * entry, so a page instantiated twice before being destroyed leaves one copy behind.
     */
    private List<String> fragmentTags = new ArrayList<>();

    private FragmentManager mFragmentManager;

    private List<Integer> positions = new ArrayList<>();

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * 移除Fragment
     */
    private void removeFragment(ViewGroup container, int position) {
        // The tag comes from the base class's own naming scheme, so it names exactly the fragment
        // the base instantiateItem would find and reuse for this position.
        String fragmentTag = getFragmentTag(container.getId(), position);
        Fragment fragment = mFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            return;
        }

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.remove(fragment);
        // commitAllowingStateLoss lets the removal go through even after state has been saved, and
        // executePendingTransactions applies it at once, so the base instantiateItem that follows
        // no longer finds the old fragment and adds the one from getItem.
        ft.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The name is rebuilt from the same view id and item id used in instantiateItem; getItemId
        // defaults to the position, so page 2 in a container with id 7 removes
        // "android:switcher:7:2".
        fragmentTags.remove(makeFragmentName(container.getId(), getItemId(position)));
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setFragments(null) leaves the pager with no pages.
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag is recorded before removeFragment runs, so the re-added page is still listed.
        fragmentTags.add(makeFragmentName(container.getId(), getItemId(position)));
        // 防止出现相同的fragment
        positions.add(position);
        removeFragment(container, position);
        return super.instantiateItem(container, position);
    }

    public void resumeFragment(int position) {
        if (fragmentTags.size() <= 0) {
            return;
        }
        // Looks up the tag of the currently instantiated page for this position. A position with
        // no instantiated page is ignored.
        String suffix = ":" + getItemId(position);
        String mTag = null;
        // When several tags share the suffix, the loop keeps the last one, which is the most
        // recently instantiated page.
        for (int i = 0; i < fragmentTags.size(); i++) {
            if (fragmentTags.get(i).endsWith(suffix)) {
                mTag = fragmentTags.get(i);
            }
        }
        if (mTag == null) {
            return;
        }
        // The cast assumes the page is a BaseFragment; clearState is called only when a fragment
        // is registered under that tag.
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(mTag);
        if (fragment == null) {
            return;
        }
        fragment.clearState();
    }

    // 反射机制调用父类private修饰的makeFragmentName方法
    private String getFragmentTag(int viewId, int position) {
        String name = "";
        try {
            Class[] clss = new Class[2];
            clss[0] = int.class;
            clss[1] = long.class;
            // The base method is private, so it is found by its (int, long) signature; invoke
            // widens the int position to long. On any failure the name is built in the same format
            // by makeFragmentName.
            Method method = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", clss);
            method.setAccessible(true);
            // Both paths yield "android:switcher:" + viewId + ":" + id; the reflective call passes
            // the raw position, while the fallback passes getItemId(position), which matches
            // unless getItemId is overridden.
            name = (String) method.invoke(this, viewId, position);

        } catch (Exception e) {
            e.printStackTrace();
            name = makeFragmentName(viewId, getItemId(position));
        }
        return name;
    }

    public void pauseFragments() {
        // Calls onRetry on each recorded page in instantiation order; the loop returns at the
        // first tag with no fragment, so pages after it are skipped.
        for (int i = 0; i < fragmentTags.size(); i++) {
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (fragment == null) {
                return;
            }
            fragment.onRetry();
        }
    }

    public void resumeFragments() {
        // Same walk as pauseFragments but calling clearState, with the same early return on a
        // missing fragment.
        for (int i = 0; i < fragmentTags.size(); i++) {
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (fragment == null) {
                return;
            }
            fragment.clearState();
        }
    }
}
