/*
 * Holds a map-path row view; the constructor rejects a null view, after super has already stored
 * it.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class MapPathViewHolder extends RecyclerView.ViewHolder {

    public MapPathViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
