/*
 * Immutable toolbar entry that pairs a color value with the Command it triggers and an enabled
 * flag; ColorItemViewHolder.bind reads all three to tint, dim and wire up a swatch.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorItem implements ToolbarItem {

    /**
     * Raw color int handed unchanged to ColorStateList.valueOf by the view holder, so it must be a
     * packed ARGB value rather than a resource id.
     */
    private final int color;
    private final Command command;
    private final boolean isEnabled;

    /**
     * Unlike IconItem, the command comes before the visual value in the argument list.
     */
    public ColorItem(Command command, int color, boolean isEnabled) {
        this.command = command;
        this.color = color;
        this.isEnabled = isEnabled;
    }

    // Default-argument constructor: when bit 4 of the mask is set, isEnabled defaults to true.
    public ColorItem(Command command, int color, boolean isEnabled, int defaultsMask, DefaultConstructorMarker marker) {
        this(command, color, (defaultsMask & 4) != 0 ? true : isEnabled);
    }

    public final int getColor() {
        return this.color;
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem
    public Command getCommand() {
        return this.command;
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem
    public boolean isEnabled() {
        return this.isEnabled;
    }
}
