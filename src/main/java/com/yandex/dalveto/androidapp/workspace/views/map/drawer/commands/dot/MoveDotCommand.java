/*
 * Moves an existing dot: it finds a PolylineMapObject in the drawer's selection and replaces its
 * geometry with the dot built from the given point.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.dot;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.PointsKt;

import org.jetbrains.annotations.NotNull;

public final class MoveDotCommand implements Command {

    @NotNull private final Drawer drawer;
    @NotNull private final Point point;

    public MoveDotCommand(@NotNull Drawer drawer, @NotNull Point point) {
        this.drawer = drawer;
        this.point = point;
    }

    @Override
    public void execute() {
        // This expects a matching polyline in the selection and passes 1 to firstIsInstance as
        // given; no new map object is created.
        @SuppressWarnings("unchecked")
        PolylineMapObject mapObject = drawer.getSelection()
                .firstIsInstance(PolylineMapObject.class, 1);
        mapObject.setGeometry(PointsKt.toDot(point));
    }

}
