/*
 * Acts as the single data item for the logout row in the settings list. It has no state and a
 * private constructor, so INSTANCE is its only value.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items;

import com.yandex.crowd.core.adapterdelegates.AdapterItem;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutViewModel implements AdapterItem {
    public static final LogoutViewModel INSTANCE = new LogoutViewModel();

    private LogoutViewModel() {
    }

    @Override
    public long getItemId() {
        // The id, content comparison and change payload all use the AdapterItem defaults.
        return AdapterItem.DefaultImpls.getItemId(this);
    }

    @Override
    public boolean areContentsTheSame(AdapterItem diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        return AdapterItem.DefaultImpls.areContentsTheSame(this, diffItem);
    }

    @Override
    public boolean areItemsTheSame(AdapterItem diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        // Any LogoutViewModel counts as the same item, so a refreshed list keeps one logout row in
        // place rather than replacing it.
        return diffItem instanceof LogoutViewModel;
    }

    @Override
    public Object getChangePayload(AdapterItem diffItem) {
        Intrinsics.checkNotNullParameter(diffItem, "other");
        return AdapterItem.DefaultImpls.getChangePayload(this, diffItem);
    }
}
