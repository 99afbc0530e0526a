package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.dot;

import android.graphics.Color;

import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.PointsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class AddDotCommand implements Command {

    @NotNull private final Drawer drawer;
    @NotNull private final Snapshot snapshot;
    private final boolean isAddToSelection;

    public AddDotCommand(@NotNull Drawer drawer,
            @NotNull Snapshot snapshot,
            boolean isAddToSelection) {
        this.drawer = drawer;
        this.snapshot = snapshot;
        this.isAddToSelection = isAddToSelection;
    }

    @Override
    public void execute() {
        PolylineMapObject mapObject = drawer.mapObjects(snapshot.getFloorId())
                .addPolyline(PointsKt.toDot(CollectionsKt.i0(snapshot.getGeometry())));
        // Z index 11 is higher than the 2 that AddPolylineCommand uses, so a dot draws above plain
        // lines on the same floor.
        mapObject.setZIndex(11f);
        mapObject.setStrokeColor(Color.WHITE);
        mapObject.setStrokeWidth(8f);
        mapObject.setOutlineColor(snapshot.getColor());
        mapObject.setOutlineWidth(12f);
        MapobjectsKt.setUserPriority(mapObject, 1);

        // The new object joins the selection only when isAddToSelection is set; otherwise it stays
        // on the map unselected.
        PolylineMapObject resultObject = isAddToSelection ? mapObject : null;
        if (resultObject != null) {
            drawer.getSelection().add(resultObject);
        }
    }

}
