// Stand-in for VerticalTabLayout 1.2.x q.rorbin.verticaltablayout.VerticalTabLayout
// (library not served; written from the callers): a scrolling column of tabs built from a
// TabAdapter. Selecting a tab checks it, reports it to the OnTabSelectedListeners and, when
// set up with fragments, shows that tab's fragment in the container.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mTabSelectedListeners = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private int mContainerResid;
    private List<Fragment> mFragments = new ArrayList<>();
    private TabView mSelectedTab;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Builds the tabs from adapter; selecting tab i shows fragments.get(i), if any, in containerResid. */
    public void setupWithFragment(FragmentManager manager, int containerResid, List<Fragment> fragments, TabAdapter adapter) {
        this.mFragmentManager = manager;
        this.mContainerResid = containerResid;
        this.mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            final TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            int background = adapter.getBackground(i);
            if (background != 0) {
                tab.setBackgroundResource(background);
            }
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            mTabSelectedListeners.add(listener);
        }
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabStrip.getChildAt(position);
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        boolean reselected = tab == mSelectedTab;
        if (!reselected) {
            if (mSelectedTab != null) {
                mSelectedTab.setChecked(false);
            }
            tab.setChecked(true);
            mSelectedTab = tab;
            showFragment(position);
        }
        for (OnTabSelectedListener listener : mTabSelectedListeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    private void showFragment(int position) {
        if (mFragmentManager == null || position >= mFragments.size()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(mContainerResid, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
