/*
 * Wraps each listener passed to setOnRefreshListener so the refreshing indicator is cleared before
 * the caller's listener runs.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * {@link SwipeRefreshLayout} that resets the refreshing indicator before the refresh listener is called.
 */
public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    private OnRefreshListener getOnRefreshListener(final OnRefreshListener refreshListener) {
        return () -> {
            // Cleared first, so the wrapped listener can show the indicator again with
            // setRefreshing(true).
            setRefreshing(false);
            refreshListener.onRefresh();
        };
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(getOnRefreshListener(listener));
    }
}
