/*
 * Shows a right-side dialog listing books from the shared BookListLiveData, and highlights and
 * scrolls to a selected book id. newInstance stores that id in the arguments, onCreate reads it
 * back, and initViews observes the LiveData and builds the adapter over the fragment's own list.
 * Each emitted list replaces that list's contents and triggers scrollToId. Taps go through
 * BookChangeClickListener to the PageChangeListener, which must be set for a tap to close the
 * dialog.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialBookChangePageAdapter;
import com.pelnotro.better.module_literacy.special.livedatas.BookListLiveData;

import java.util.ArrayList;
import java.util.List;

//专项训练书籍选择
public class SpecialBookChangePageFragment extends BaseDialogFragment implements Observer<List<DataListBean>> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Zero unless the arguments carry it; used as the adapter's initial highlight and as the
     * scroll target after each list update.
     */
    private int selectedId;

    /**
     * Package-private so BookChangeClickListener can dismiss it; assigned in onCreateDialog.
     */
    Dialog dialog;


    public interface PageChangeListener {
        void onPageSelected(int id, int position);
    }

    private RecyclerView recyclerView;
    /**
     * Package-private so BookChangeClickListener can read the tapped row's data.
     */
    SpecialBookChangePageAdapter adapter;
    /**
     * The adapter receives this same instance, so onChanged changes the adapter's data by mutating
     * it in place rather than replacing it.
     */
    private List<DataListBean> dataList=new ArrayList<>();

    public static SpecialBookChangePageFragment newInstance(int selectedId) {
        SpecialBookChangePageFragment fragment = new SpecialBookChangePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, selectedId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChanged(List<DataListBean> list) {
        // A null emission is ignored and the current rows are kept.
        if (list != null) {
            // Old rows are cleared first so the new list replaces them instead of being appended.
            if (!StringUtils.isEmpty(this.dataList)) {
                this.dataList.clear();
            }
            this.dataList.addAll(list);
            // Re-applies the selection because the matching row may only exist in the new list.
            scrollToId(selectedId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedId = getArguments().getInt(ARG_PARAM1);
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(context, R.style.RightFullDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_speical_book_change_page);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.RIGHT;
        // Panel width is 32% of the screen width, truncated: on a 1080 px wide screen, 1080 * 0.32
        // = 345.6, which gives 345 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.32);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speical_book_change_page;
    }

    private PageChangeListener listener;

    public PageChangeListener getListener() {
        return listener;
    }

    public void setListener(PageChangeListener listener) {
        this.listener = listener;
    }


    /**
     * Searches linearly for the first row whose id matches. If none matches, the highlight and
     * scroll stay as they were. Before initViews has set the adapter and view, it does nothing.
     */
    public void scrollToId(int id) {
        if (adapter != null && recyclerView != null && dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == id) {
                    adapter.setSelectedId(id);
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void initViews(View mRootView, Bundle savedInstanceState) {
        super.initViews(mRootView, savedInstanceState);
        // Uses the fragment as lifecycle owner, so updates stop when the fragment is destroyed.
        BookListLiveData.getInstance().observe(this, this);
        recyclerView=mRootView.findViewById(R.id.special_book_change_list_rv);
        // Seeded with selectedId so the stored book is highlighted before any LiveData update.
        adapter=new SpecialBookChangePageAdapter(R.layout.item_book_change_page_layout, dataList, selectedId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BookChangeClickListener(this));
    }
}
