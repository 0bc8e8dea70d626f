/*
 * Linear layout manager that runs the normal RecyclerView layout pass but catches an
 * IndexOutOfBoundsException thrown during it, logging the message and printing the stack trace
 * instead of letting it propagate. All other behaviour is inherited unchanged from
 * LinearLayoutManager.
 */
package com.cybevia.android.lib_common.widget.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.utils.Logger;

public class CustomLayoutManager extends LinearLayoutManager {
    private String TAG = "CustomLayoutManager";

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the exception is caught, the pass stops there and the caller sees a normal return.
        // Nothing is retried or rethrown.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.log("onLayoutChildren: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
