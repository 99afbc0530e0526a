/*
 * Supplies the settings-list row for logging out, as a LogoutPreference view wrapped in a
 * LogoutViewHolder. isForListItem claims LogoutViewModel items, onCreateViewHolder builds the row,
 * and binding sets nothing.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.settings.LogoutPreference;

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LogoutViewAdapterDelegate extends AdapterDelegate {

    @Override
    public boolean isForListItem(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any LogoutViewModel matches, and since its constructor is private that means the shared
        // INSTANCE.
        return item instanceof LogoutViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row view is built from the parent's context, so it gets that context's theme and
        // resources.
        ViewGroup view = new LogoutPreference(parent.getContext());
        // The row fills the list width and takes its
        // content's height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Unit unit = Unit.INSTANCE;
        return new LogoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Nothing is bound because LogoutViewModel has no fields, so every logout row looks the
        // same.
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }
}
