/*
 * Draws a snapshot's whole geometry as one polyline in its floor's map-object collection and tags
 * it with the optional id. It can also select the polyline and record the snapshot as its synced
 * state. AddMapObjectFromSnapshotCommand uses it with selection off and syncing on to rebuild an
 * object from a stored snapshot.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddPolylineCommand implements Command {

    @NotNull private final Drawer drawer;

    @Nullable private final String id;
    @NotNull private final Snapshot snapshot;
    private final boolean isAddToSelection;
    private final boolean isAddSnapshotToSynced;

    public AddPolylineCommand(
            @NotNull Drawer drawer,
            @Nullable String id,
            @NotNull Snapshot snapshot,
            boolean isAddToSelection,
            boolean isAddSnapshotToSynced) {
        this.drawer = drawer;
        this.id = id;
        this.snapshot = snapshot;
        this.isAddToSelection = isAddToSelection;
        this.isAddSnapshotToSynced = isAddSnapshotToSynced;
    }

    @Override
    public void execute() {
        PolylineMapObject mapObject = drawer.mapObjects(snapshot.getFloorId())
                .addPolyline(new Polyline(snapshot.getGeometry()));
        // Z index 2 keeps plain lines below the dots drawn at 11 by AddDotCommand. Stroke and
        // outline share the snapshot colour and the outline width is 0, so the line appears as a
        // single stroke 3 wide.
        mapObject.setZIndex(2f);
        mapObject.setStrokeColor(snapshot.getColor());
        mapObject.setStrokeWidth(3f);
        mapObject.setOutlineColor(snapshot.getColor());
        mapObject.setOutlineWidth(0f);
        MapobjectsKt.setUserId(mapObject, id);

        PolylineMapObject resultObject = mapObject;
        if (isAddToSelection) {
            drawer.getSelection().add(resultObject);
        }
        // Records the snapshot against this object so that a failed service delete can redraw it
        // from that snapshot.
        if (isAddSnapshotToSynced) {
            drawer.getSyncedSnapshot().put(resultObject, snapshot);
        }
    }

    // Same as the full constructor with isAddSnapshotToSynced set to false.
    public AddPolylineCommand(@NotNull Drawer drawer, @Nullable String id, @NotNull Snapshot snapshot, boolean isAddToSelection) {
        this(drawer, id, snapshot, isAddToSelection, false);
    }
}
