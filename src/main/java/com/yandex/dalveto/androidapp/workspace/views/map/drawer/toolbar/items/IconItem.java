/*
 * Immutable toolbar entry pairing a drawable resource id with the Command it triggers and an
 * enabled flag; IconItemViewHolder.bind shows the icon, dims it when disabled and sends the
 * command on tap.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconItem implements ToolbarItem {

    private final Command command;
    /**
     * Drawable resource id given to ImageView.setImageResource, unlike ColorItem's color, which is
     * a raw color value.
     */
    private final int icon;
    private final boolean isEnabled;

    /**
     * Argument order differs from ColorItem, which takes the command first.
     */
    public IconItem(int icon, Command command, boolean isEnabled) {
        this.icon = icon;
        this.command = command;
        this.isEnabled = isEnabled;
    }

    // Default-argument constructor: when bit 4 of the mask is set, isEnabled defaults to true.
    public IconItem(int icon, Command command, boolean isEnabled, int defaultsMask, DefaultConstructorMarker marker) {
        this(icon, command, (defaultsMask & 4) != 0 ? true : isEnabled);
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem
    public Command getCommand() {
        return this.command;
    }

    public final int getIcon() {
        return this.icon;
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem
    public boolean isEnabled() {
        return this.isEnabled;
    }
}
