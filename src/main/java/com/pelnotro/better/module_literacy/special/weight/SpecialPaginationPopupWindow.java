/*
 * Builds a popup that lists item ranges in a four-column grid, one cell per page, and reports the
 * tapped page. The Builder gathers size, total, page size, selected page and listener. The private
 * constructor inflates the layout, fills the grid in setupPages, then wraps the view in a
 * non-focusable PopupWindow. Taps reach the listener through PaginationClickListener and every
 * dismissal through PopupDismissListener; both read the listener from the shared builder.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialPaginationAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialPaginationPopupWindow {
    public interface PaginationListener {
        void onPageSelected(int position);

        void onDismiss();
    }

    /**
     * Setters return the builder for chaining. build hands this same builder to the popup, which
     * keeps reading from it afterwards.
     */
    public static class Builder {
        private Context context;
        private int width = WindowManager.LayoutParams.MATCH_PARENT;
        private int height = WindowManager.LayoutParams.MATCH_PARENT;
        /**
         * Zero-based index into the grid cells, passed to the adapter's setSelectedPosition, not a
         * page number.
         */
        private int selectedPage;
        /**
         * With the default total of 0 the grid has no cells.
         */
        private int total = 0;
        /**
         * Must be non-zero, since setupPages divides by it and takes the remainder.
         */
        private int pageSize = 20;

        /**
         * Package-private so the click and dismiss listeners can read it; null until setListener
         * is called.
         */
        PaginationListener listener;

        public Builder(Context context) {
            this.context = context;
            this.listener = null;
        }

        public int getSelectedPage() {
            return selectedPage;
        }

        public int getTotal() {
            return total;
        }

        public int getHeight() {
            return height;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public Builder setSelectedPage(int selectedPage) {
            this.selectedPage = selectedPage;
            return this;
        }

        public Builder setTotal(int total) {
            this.total = total;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setListener(PaginationListener paginationListener) {
            this.listener = paginationListener;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PaginationListener getListener() {
            return listener;
        }

        public int getPageSize() {
            return pageSize;
        }

        public SpecialPaginationPopupWindow build() {
            return new SpecialPaginationPopupWindow(this);
        }
    }


    private Context context;
    private View anchorView;
    private final View contentView;
    private final PopupWindow popupWindow;
    private final RecyclerView recyclerView;

    Builder builder;

    /**
     * Page count is total divided by page size, rounded up. With total 45 and page size 20, 45 /
     * 20 = 2 with remainder 5, so there are 3 cells labelled 1～20, 21～40 and 41～60.
     */
    private void setupPages() {
        List<String> pages = new ArrayList<>();
        int pageCount =
                builder.getTotal() / builder.getPageSize();
        if (builder.getTotal() % builder.getPageSize() != 0) {
            pageCount++;
        }
        for (int i = 0; i < pageCount; i++) {
            // Each label ends at the full page bound, so the last one can exceed total, as 60 does
            // above.
            pages.add((i * builder.getPageSize() + 1) + "～" + (i + 1) * builder.getPageSize());
        }
        SpecialPaginationAdapter adapter =
                new SpecialPaginationAdapter(R.layout.item_special_pagination_layout, pages);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PaginationClickListener(this, adapter));
        // Applies the stored selection so the builder's selected page is highlighted when the
        // popup opens.
        adapter.setSelectedPosition(builder.getSelectedPage());
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private SpecialPaginationPopupWindow(Builder builder) {
        // The builder and context are assigned and recyclerView is found before setupPages, which
        // reads all three.
        this.builder = builder;
        this.context = builder.context;
        contentView =
                LayoutInflater.from(context).inflate(R.layout.special_pagination_popup_layout, null);
        recyclerView = contentView.findViewById(R.id.special_pagination_rv);
        setupPages();
        // Passing false keeps the popup non-focusable.
        this.popupWindow = new PopupWindow(contentView, builder.width, builder.height, false);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close the popup; it closes on a cell tap or a dismiss call.
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this, builder));
    }

    public void show(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        this.anchorView = anchorView;
        // Drops the popup below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(this.anchorView);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
