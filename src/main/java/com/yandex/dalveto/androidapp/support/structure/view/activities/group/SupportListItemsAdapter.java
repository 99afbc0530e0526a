/*
 * Binds a list of support items to rows that each show one item's text and run that item's action
 * when tapped. Each row's text comes from the item through the StringsProvider. A tap passes the
 * shared navigation strategy and the group title to the item's initiateAction, then reports a
 * "support_item" event carrying the item's key. Rows are inflated text views wrapped in
 * SupportListItemViewHolder, whose static helpers let the adapter set text and listeners while its
 * setters stay private.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.group;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.BaseViewHolder;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem;
import com.yandex.dalveto.androidapp.support.structure.view.SupportActivityNavigationStrategy;

import java.util.Collections;
import java.util.List;

import reporting.ErrorReporter;

public class SupportListItemsAdapter extends RecyclerView.Adapter<SupportListItemsAdapter.SupportListItemViewHolder> {
    private final String title;
    private final List<SupportItem> items;
    private final SupportActivityNavigationStrategy supportView;
    private final StringsProvider stringsProvider;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SupportListItemsAdapter(SupportActivityNavigationStrategy view, String title, List<SupportItem> items, StringsProvider stringsProvider) {
        this.title = title;
        this.items = items;
        this.supportView = view;
        this.stringsProvider = stringsProvider;
    }

    @Override
    public void onBindViewHolder(SupportListItemViewHolder holder, int position) {
        SupportItem item = items.get(position);
        SupportListItemViewHolder.bindText(holder, item.getText(stringsProvider));
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row always acts on the item it currently shows.
        SupportListItemViewHolder.bindClickListener(holder, v -> {
            item.initiateAction(supportView, title);
            // The report follows the action, so it is sent only if initiateAction returns without
            // throwing.
            ErrorReporter.report("support_item", Collections.singletonMap("key", item.getKey()));
        });
    }

    @NonNull
    @Override
    public SupportListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the layout root's own layout parameters are not
        // applied, so the row's size falls back to the defaults that RecyclerView assigns.
        @SuppressLint("InflateParams") View view = View.inflate(parent.getContext(), R.layout.support_list_item, null);
        return new SupportListItemViewHolder(view);
    }

    public static class SupportListItemViewHolder extends BaseViewHolder {
        private final TextView textView;

        static void bindClickListener(SupportListItemViewHolder holder, View.OnClickListener listener) {
            holder.setOnClickListener(listener);
        }

        static void bindText(SupportListItemViewHolder holder, String text) {
            holder.setText(text);
        }

        private void setOnClickListener(View.OnClickListener listener) {
            textView.setOnClickListener(listener);
        }

        private void setText(String text) {
            textView.setText(text);
        }

        private SupportListItemViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text);
        }
    }
}
