/*
 * Base holder type for the settings list, giving each holder a recycle hook that the adapter calls
 * from onViewRecycled.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclableViewHolder extends RecyclerView.ViewHolder {
    public RecyclableViewHolder(View itemView) {
        super(itemView);
    }

    public void recycle() {}
}
