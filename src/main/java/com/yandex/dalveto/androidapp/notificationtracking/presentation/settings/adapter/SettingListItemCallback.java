/*
 * Tells DiffUtil how to compare settings list items by delegating identity to sameAs and content
 * equality to exactlyMatches on the old item.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter;

import androidx.recyclerview.widget.DiffUtil;

final class SettingListItemCallback extends DiffUtil.ItemCallback<SettingsListItem> {
    @Override
    public boolean areItemsTheSame(SettingsListItem oldItem, SettingsListItem newItem) {
        return oldItem.sameAs(newItem);
    }

    @Override
    public boolean areContentsTheSame(SettingsListItem oldItem, SettingsListItem newItem) {
        return oldItem.exactlyMatches(newItem);
    }

    @Override
    public Object getChangePayload(SettingsListItem oldItem, SettingsListItem newItem) {
        // A fresh non-null object marks each changed item as a partial update, which lets
        // RecyclerView's default animator rebind the existing holder instead of cross-fading a new
        // one.
        Object payload = new Object();
        return payload;
    }
}
