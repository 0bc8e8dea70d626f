/*
 * Serves a list of fragments to a ViewPager. When a page is instantiated, any fragment already
 * registered under that page's tag is removed first, so the parent class adds the list's fragment
 * fresh. The adapter also records the tags of live pages so callers can find a page's fragment by
 * position and call refreshState or clearState on it. instantiateItem records a tag and
 * destroyItem drops it, and the three state methods read these tags through mFragmentManager.
 */
package com.pelnotro.better.module_mine.view.adapetr;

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
 * 记录已实例化 Fragment 的 tag，便于按位置查找 Fragment。
 */
public class LeaderBoardViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private List<Fragment> fragments;
    /**
     * Tags in instantiation order; each instantiateItem call appends one, so a tag can appear more
     * than once, and each destroyItem removes only its first occurrence.
     */
    private List<String> fragmentTags = new ArrayList<>();


    public LeaderBoardViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragmentManager = fm;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }




    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //getTag与instantiateItem方法中makeFragmentName一致
        fragmentTags.add(makeFragmentName(container.getId(), getItemId(position)));
        // 先移除同 tag 的旧 Fragment，再交给父类实例化
         removeFragment(container, position);
        // Because removeFragment has just taken out any fragment under this tag, the parent finds
        // none and calls getItem to add the list's fragment again.
        return super.instantiateItem(container, position);
    }


    /**
     * 移除 FragmentManager 中与该位置 tag 相同的 Fragment
     * @param container
     * @param position
     */
    private void removeFragment(ViewGroup container, int position) {
        String tag = getFragmentTag(container.getId(), position);
        Fragment currentFragment = mFragmentManager.findFragmentByTag(tag);
        if (currentFragment  == null) {
             return;
         }
         FragmentTransaction transaction = mFragmentManager.beginTransaction();
         transaction.remove(currentFragment);
         transaction.commitAllowingStateLoss();
         // Runs the removal immediately so the parent's tag lookup no longer sees the old
         // fragment; commitAllowingStateLoss avoids an exception once the host state is saved.
         mFragmentManager.executePendingTransactions();
    }


    private String getFragmentTag(int viewId, int index) {
        try {
            // 因为此方法是 private所以必须通过反射
            Class<FragmentPagerAdapter> cls = FragmentPagerAdapter.class;
            Class<?>[] parameterTypes = {int.class, long.class};
            Method method = cls.getDeclaredMethod("makeFragmentName", parameterTypes);
            method.setAccessible(true);
            return (String) method.invoke(this, viewId, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from the reflective lookup or call is printed, and the tag is then built
        // here in the same format. With the default item id equal to the position, container id
        // 100 and position 2 give "android:switcher:100:2".
        return makeFragmentName(viewId, getItemId(index));
    }


    /**
     * 生成与 FragmentPagerAdapter 相同格式的 Fragment tag
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 按位置查找已记录的 Fragment tag，未实例化时返回 null
     */
    private String findFragmentTag(int position) {
        // Matching uses only the suffix. For position 2, ":2" matches "…:2" but not "…:12", and
        // the first matching tag wins whatever container it came from.
        String suffix = ":" + getItemId(position);
        for (String tag : fragmentTags) {
            if (tag.endsWith(suffix)) {
                return tag;
            }
        }
        return null;
    }






    public void setFragments(List<Fragment> fragmentList) {
        this.fragments = fragmentList;
        // getItem and getCount now read the new list, but pages that are already instantiated keep
        // their fragments until they are instantiated again.
        notifyDataSetChanged();
    }





    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        //每当fragment被销毁，将对应的tag移除
        fragmentTags.remove(makeFragmentName(container.getId(), getItemId(position)));
    }



    /**
     * 根据是否可见刷新或清理该位置的Fragment
     * @param position
     */
    public void setFragmentVisible(int position, boolean visible) {
        FragmentManager manager = mFragmentManager;
        String fragmentTag = findFragmentTag(position);
        if (fragmentTag == null) {
            return;
        }

        // The cast requires every fragment reached here to extend BaseFragment; any other type
        // throws ClassCastException.
        BaseFragment fragment = (BaseFragment) manager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            return;
        }
        if (visible) {
            fragment.refreshState();
        } else {
            fragment.clearState();
        }
    }


    /**
     * 清理该位置Fragment的状态
     * @param position
     */
    public void pauseFragment(int position) {
        FragmentManager manager = mFragmentManager;
        String fragmentTag = findFragmentTag(position);
        if (fragmentTag == null) {
            return;
        }

        BaseFragment fragment = (BaseFragment) manager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            return;
        }
        fragment.clearState();
    }





    /**
     * 清理全部已记录Fragment的状态，遇到找不到的Fragment即停止
     */
    public void pauseAllFragments() {
        FragmentManager manager = mFragmentManager;
        // Walks the tags in instantiation order, so a duplicated tag gets clearState once for each
        // occurrence.
        for (int i = 0; i < fragmentTags.size(); i++) {
            String fragmentTag = fragmentTags.get(i);
            BaseFragment fragment = (BaseFragment) manager.findFragmentByTag(fragmentTag);
            if (fragment == null) {
                return;
            }
            fragment.clearState();
        }
    }




}
