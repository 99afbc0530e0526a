/*
 * Adapts a diffed list of settings items to RecyclerView holders. Each item supplies its own
 * stable id and view type, a factory chosen by that view type creates the holder with the shared
 * action listener, and each item binds itself into its holder. Holders are told to release their
 * resources through recycle when RecyclerView recycles them.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsAdaper extends ListAdapter<SettingsListItem, RecyclableViewHolder> {
    private final Function1<SettingsAction, Unit> listener;

    public SettingsAdaper(Function1<? super SettingsAction, Unit> listener) {
        super((SettingListItemCallback)(new SettingListItemCallback()));

        this.listener = (Function1<SettingsAction, Unit>) listener;
        // Set inside the constructor because RecyclerView rejects changes to stable ids once the
        // adapter has observers; the ids come from each item's getId, so two items must not share
        // an id.
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return this.getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return this.getItem(position).getViewType();
    }

    @Override
    public RecyclableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory is looked up by the view type returned from getItemViewType, and every
        // holder it builds is expected to be a RecyclableViewHolder.
        return (RecyclableViewHolder) SettingsListItem.Companion.viewHolderFactoryOf(viewType).createViewHolder(parent, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclableViewHolder holder, int position) {
        this.getItem(position).bindViewHolder(holder);
    }

    @Override
    public void onViewRecycled(RecyclableViewHolder holder) {
        // Lets a holder cancel work such as a pending icon load before RecyclerView reuses it for
        // another position.
        holder.recycle();
    }
}
