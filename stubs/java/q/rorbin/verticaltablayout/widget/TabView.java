// Stand-in for VerticalTabLayout 1.2.x q.rorbin.verticaltablayout.widget.TabView
// (library not served; written from the callers): one checkable tab showing its title; the
// background drawable sees the checked state.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private final TextView mTitle;
    private ITabView.TabTitle mTabTitle;
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TabView setTitle(ITabView.TabTitle title) {
        this.mTabTitle = title;
        if (title != null) {
            mTitle.setText(title.content);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        }
        refreshTitleColor();
        return this;
    }

    public TextView getTitleView() {
        return mTitle;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refreshTitleColor();
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    private void refreshTitleColor() {
        if (mTabTitle != null) {
            mTitle.setTextColor(mChecked ? mTabTitle.colorSelected : mTabTitle.colorNormal);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
