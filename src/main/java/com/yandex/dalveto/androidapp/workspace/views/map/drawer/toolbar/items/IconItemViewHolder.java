/*
 * RecyclerView holder for an IconItem: the constructor wires one click listener on the icon view,
 * and each bind replaces the item that the listener reports and sets its image and enabled look.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconItemViewHolder extends RecyclerView.ViewHolder {

    private final ImageView icon;
    private IconItem item;

    public IconItemViewHolder(View itemView, final Function1<? super Command, Unit> commandListener) {
        super(itemView);

        View iconView = itemView.findViewById(R.id.icon);
        this.icon = (ImageView) iconView;

        // The listener reads the item field at tap time, so it reports the last bound item; bind
        // must run before the first tap.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                commandListener.invoke(item.getCommand());
            }
        });
    }

    public final void bind(IconItem newItem) {
        item = newItem;
        icon.setEnabled(item.isEnabled());
        icon.setAlpha(item.isEnabled() ? 1.0f : 0.4f);
        icon.setImageResource(item.getIcon());
    }
}
