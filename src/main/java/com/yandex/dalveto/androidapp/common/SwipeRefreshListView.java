/*
 * Wraps a list child so that scrolling decides when pull-to-refresh is allowed while outside
 * scroll listeners still get every callback. When an AbsListView child is added it gets a private
 * scroll listener. That listener toggles setEnabled from the scroll position, then forwards the
 * call to one shared MultiScrollListener holding every listener added through setOnScrollListener.
 * Refresh listeners are wrapped so the indicator is cleared before the caller's callback runs.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link SwipeRefreshLayout} around a list view with these features:
 * 1) the refreshing indicator is reset before the refresh listener is called
 * 2) swipe to refresh is enabled only when the list is empty or its first item is visible
 * 3) several scroll listeners can be added, see {@link #setOnScrollListener}
 */
public class SwipeRefreshListView extends SwipeRefreshLayout {

    /**
     * One instance for the view's lifetime; scroll callbacks from every list child are forwarded
     * to it.
     */
    private final MultiScrollListener mOnScrollListener = new MultiScrollListener();

    public SwipeRefreshListView(Context context) {
        this(context, null);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    private OnRefreshListener getOnRefreshListener(final OnRefreshListener refreshListener) {
        return new OnRefreshListener() {

            @Override
            public void onRefresh() {
                setRefreshing(false);
                refreshListener.onRefresh();
            }
        };
    }

    @NonNull
    private AbsListView.OnScrollListener getOnScrollListener() {
        return new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With firstVisibleItem 3, refresh is disabled, so pulling down scrolls the list.
                // With firstVisibleItem 0, it is enabled even when that item is partly scrolled
                // off.
                boolean enabled = visibleItemCount == 0; // empty list case, no scrolling is happened
                enabled = enabled || firstVisibleItem == 0; // list is at its first item

                setEnabled(enabled);

                // Enablement is set before forwarding, so added listeners already see the new
                // state.
                getScrollListener(SwipeRefreshListView.this).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                getScrollListener(SwipeRefreshListView.this).onScrollStateChanged(view, scrollState);
            }
        };
    }

    /**
     * Static accessor through which the anonymous listener reaches the shared fan-out instance.
     */
    static MultiScrollListener getScrollListener(SwipeRefreshListView refreshListView) {
        return refreshListView.mOnScrollListener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof AbsListView) {
            ((AbsListView) child).setOnScrollListener(getOnScrollListener());
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(getOnRefreshListener(listener));
    }

    /**
     * Adds to the fan-out instead of replacing; adding the same listener twice makes it run twice
     * per event.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener.addScrollListener(listener);
    }

    private static class MultiScrollListener implements AbsListView.OnScrollListener {

        /**
         * Called in the order they were added, with no removal of duplicates.
         */
        private final List<AbsListView.OnScrollListener> mListeners = new ArrayList<>();

        public void addScrollListener(AbsListView.OnScrollListener view) {
            mListeners.add(view);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            for (AbsListView.OnScrollListener listener : mListeners) {
                listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            for (AbsListView.OnScrollListener listener : mListeners) {
                listener.onScrollStateChanged(view, scrollState);
            }
        }

        public void removeScrollListener(AbsListView.OnScrollListener view) {
            // ArrayList.remove takes out only the first equal entry.
            mListeners.remove(view);
        }
    }
}
