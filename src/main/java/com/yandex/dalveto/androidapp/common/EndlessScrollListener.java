/*
 * Calls loadMore when scrolling comes within bufferItemCount items of the end, for a ListView or a
 * RecyclerView through the adapters it returns. Both feed onScroll, which uses itemCount and
 * isLoading to avoid asking again until the list has grown; disable stops all checks and reset
 * clears the counters.
 */
package com.yandex.dalveto.androidapp.common;

import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener {
    private final int bufferItemCount;

    /**
     * Item count seen when the last load was judged finished; isLoading stays true after loadMore
     * until the total exceeds it.
     */
    private int itemCount;
    private boolean isLoading;

    private boolean isEnabled;

    protected EndlessScrollListener(int bufferItemCount) {
        this.bufferItemCount = bufferItemCount;
        reset();
        enable();
    }

    public AbsListView.OnScrollListener getListViewAdapter() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Passes first plus visible count, the position just past the last visible item.
                EndlessScrollListener.this.onScroll(totalItemCount, firstVisibleItem + visibleItemCount);
            }
        };
    }

    public RecyclerView.OnScrollListener getRecyclerViewAdapter() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checks only when scrolling comes to rest, not on every scroll frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                final int totalItemCount = adapter != null ? adapter.getItemCount() : 0;
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Stays 0 for layout managers other than LinearLayoutManager and its subclasses.
                int lastPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                }
                onScroll(totalItemCount, lastPosition);
            }
        };
    }

    protected void onScroll(int totalItemCount, int lastRealVisiblePosition) {
        if (!isEnabled) {
            return;
        }

        if (totalItemCount < itemCount) {
            itemCount = totalItemCount;
            // A list that shrank lowers the baseline; an emptied list is treated as loading, so no
            // loadMore fires until items arrive.
            if (totalItemCount == 0) {
                isLoading = true;
            }
        }

        if (isLoading && totalItemCount > itemCount) {
            isLoading = false;
            itemCount = totalItemCount;
        }

        // Example: with bufferItemCount 5 and 20 items, loading starts once the last position
        // reaches 14.
        if (!isLoading && (totalItemCount - bufferItemCount - 1 <= lastRealVisiblePosition)) {
            loadMore(totalItemCount);
            isLoading = true;
        }
    }

    final public void disable() {
        isEnabled = false;
    }
    final public void enable() {
        isEnabled = true;
    }
    protected abstract void loadMore(int totalItemCount);
    final public void reset() {
        itemCount = 0;
        isLoading = false;
    }
}
