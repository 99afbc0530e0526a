/*
 * Recolours the outline of every polyline in the drawer's current selection; the type filter skips
 * selected objects of other types, such as placemarks.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline;

import androidx.annotation.ColorInt;

import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SetPolylineColorCommand implements Command {

    @NotNull private final Drawer drawer;
    @ColorInt private final int color;

    public SetPolylineColorCommand(@NotNull Drawer drawer, @ColorInt int color) {
        this.drawer = drawer;
        this.color = color;
    }

    @Override
    public void execute() {
        // Only the outline colour changes: stroke colour and widths stay as they were set when
        // each polyline was added. An empty selection leaves nothing to do.
        List<PolylineMapObject> selectedPolylines = CollectionsKt.filterIsInstance(
                drawer.getSelection().toList(),
                PolylineMapObject.class);
        for (PolylineMapObject selectedPolyline : selectedPolylines) {
            selectedPolyline.setOutlineColor(color);
        }
    }

}
