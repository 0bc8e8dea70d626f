// Stand-in for VerticalTabLayout 1.2.x q.rorbin.verticaltablayout.adapter.TabAdapter
// (library not served; written from the callers): how many tabs and what each shows.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** A drawable resource id for the tab's background, 0 for none. */
    int getBackground(int position);
}
