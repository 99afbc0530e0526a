/*
 * RecyclerView that swaps visibility with an optional empty-state view depending on the adapter's
 * item count. setAdapter moves one shared observer from the old adapter to the new one.
 * Full-change, insert and remove notifications re-run checkIfEmpty, as do setAdapter and
 * setEmptyView themselves.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewWithEmptyState extends RecyclerView {

    private View emptyView;

    public RecyclerViewWithEmptyState(Context context) {
        super(context);
    }

    public RecyclerViewWithEmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithEmptyState(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Item-range change and move notifications are not handled; they leave the count unchanged, so
     * visibility stays as it is.
     */
    final private AdapterDataObserver mObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    void checkIfEmpty() {
        // With no adapter set, neither this view's nor the empty view's visibility changes.
        if (getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            if (emptyView != null) {
                emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            }
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }

        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

}
