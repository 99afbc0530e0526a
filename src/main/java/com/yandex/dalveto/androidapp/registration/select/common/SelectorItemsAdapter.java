/*
 * Sorted RecyclerView adapter for select screens. It hands the comparator given at construction to
 * SortedAdapter and creates a holder for each row from the selector_item layout, with every holder
 * sharing the one click listener.
 */
package com.yandex.dalveto.androidapp.registration.select.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.c.b.SortedAdapter;
import com.yandex.dalveto.androidapp.R;

import java.util.Comparator;

public class SelectorItemsAdapter<T extends SelectorItem & SortedAdapter.Item> extends SortedAdapter<T> {
    private final Listener<T> listener;

    public SelectorItemsAdapter(@NonNull Context context, @NonNull Class<T> itemClass, @NonNull Comparator<T> comparator, final Listener<T> listener) {
        super(context, itemClass, comparator);
        this.listener = listener;
    }

    @Override
    protected SelectorItemViewHolder<T> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View itemView = inflater.inflate(R.layout.selector_item, parent, false);
        return new SelectorItemViewHolder<>(itemView, listener);
    }

    public interface Listener<E> {
        void onItemClicked(E item);
    }
}
