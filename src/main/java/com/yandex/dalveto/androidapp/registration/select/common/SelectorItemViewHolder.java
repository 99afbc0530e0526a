/*
 * Shows the text of one selectable item. Taps are forwarded to the adapter's listener with
 * whichever item is currently bound, and performBind replaces that item when the row is reused.
 */
package com.yandex.dalveto.androidapp.registration.select.common;

import android.view.View;
import android.widget.TextView;

import com.a.c.b.SortedAdapter;
import com.yandex.dalveto.androidapp.R;

public class SelectorItemViewHolder<T extends SelectorItem & SortedAdapter.Item> extends SortedAdapter.ViewHolder<T> {
    private final TextView itemTextView;

    private T item;

    SelectorItemViewHolder(View itemView, SelectorItemsAdapter.Listener<T> listener) {
        super(itemView);

        itemView.setOnClickListener(v -> {
            // Null until the first bind, so taps before then are ignored.
            if (item != null) {
                listener.onItemClicked(item);
            }
        });

        itemTextView = (TextView) itemView.findViewById(R.id.word);
    }

    @Override
    protected void performBind(T item) {
        this.item = item;
        itemTextView.setText(item.getText());
    }
}
