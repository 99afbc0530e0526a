/*
 * RecyclerView holder that shows a ColorItem as a tinted circle. The constructor builds the oval
 * drawable, the padding and the click listener once. Each bind only swaps the item and updates the
 * enabled state and tint, so a recycled holder keeps the same drawable.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;

import h.g.a.b.i.e.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorItemViewHolder extends RecyclerView.ViewHolder {

    private ColorItem item;
    private final ImageView icon;

    public ColorItemViewHolder(View itemView, final Function1<? super Command, Unit> commandListener) {
        super(itemView);

        View iconView = itemView.findViewById(R.id.icon);
        this.icon = (ImageView) iconView;

        // The item field is read when the tap happens, so the command sent is from the last bound
        // item; bind must run before the first tap.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                commandListener.invoke(item.getCommand());
            }
        });

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        icon.setImageDrawable(drawable);

        Context context = itemView.getContext();
        int padding = (int) a.a(14, context);
        icon.setPadding(padding, padding, padding, padding);
    }

    public final void bind(ColorItem newItem) {
        item = newItem;
        // A disabled swatch is dimmed to 40% opacity, and setEnabled(false) keeps taps from
        // reaching the click listener.
        icon.setEnabled(item.isEnabled());
        icon.setAlpha(item.isEnabled() ? 1.0f : 0.4f);
        // Tinting recolors the single oval drawable built in the constructor instead of creating a
        // new one per bind.
        icon.setImageTintList(ColorStateList.valueOf(item.getColor()));
    }
}
