/*
 * Supplies the settings-list row that shows the offline-map storage path, as a PathPreference view
 * wrapped in a MapPathViewHolder. isForListItem claims MapPathViewModel items, onCreateViewHolder
 * builds the row, and binding sets nothing.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.settings.offlinemaps.PathPreference;

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MapPathViewAdapterDelegate extends AdapterDelegate {

    @Override
    public boolean isForListItem(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any MapPathViewModel matches, and since its constructor is private that means the shared
        // INSTANCE.
        return item instanceof MapPathViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // PathPreference is held as a LinearLayout and built from the parent's context, so it
        // takes that context's theme.
        LinearLayout view = new PathPreference(parent.getContext());
        // Full list width, content height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Unit unit = Unit.INSTANCE;
        return new MapPathViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The item carries no data, so nothing is bound here; whatever PathPreference shows is set
        // up inside that view.
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }
}
