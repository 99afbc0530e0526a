/*
 * Creates a placemark from a snapshot on the snapshot's floor, draws it through a PlacemarkView
 * labelled with the snapshot text, and stores the id and starting geometry on the map object. Two
 * flags then decide whether it joins the drawer selection and whether it is mapped to its snapshot
 * in the synced-snapshot store. DeleteMapServiceGeoObjectCommand reads that store to redraw an
 * object after a failed delete.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark;

import android.content.Context;
import android.graphics.PointF;

import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.views.PlacemarkView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class AddPlacemarkCommand implements Command {

    /**
     * Anchor (0.5, 1.0) places the bottom-centre of the view on the point, so the icon sits above
     * the location. The remaining style fields are left null.
     */
    private static final IconStyle ICON_STYLE = new IconStyle(
            new PointF(0.5f, 1.0f),
            null,
            null,
            null,
            null,
            null,
            null);

    @NotNull private final Context context;
    @NotNull private final Drawer drawer;

    @Nullable private final String id;
    @NotNull private final Snapshot snapshot;
    private final boolean isAddToSelection;
    private final boolean isAddSnapshotToSynced;

    public AddPlacemarkCommand(
            @NotNull Context context,
            @NotNull Drawer drawer,
            @Nullable String id,
            @NotNull Snapshot snapshot,
            boolean isAddToSelection,
            boolean isAddSnapshotToSynced) {
        this.drawer = drawer;
        this.context = context;
        this.id = id;
        this.snapshot = snapshot;
        this.isAddToSelection = isAddToSelection;
        this.isAddSnapshotToSynced = isAddSnapshotToSynced;
    }

    @Override
    public void execute() {
        PlacemarkMapObject mapObject = drawer.mapObjects(snapshot.getFloorId())
                .addEmptyPlacemark(CollectionsKt.u0(snapshot.getGeometry()));
        PlacemarkView view = new PlacemarkView(context);
        String text = snapshot.getText();
        // A null snapshot text becomes an empty label instead of reaching the view as null.
        view.setText(text != null ? text : "");
        view.hideTextBanner();
        MapobjectsKt.setView(mapObject, view, ICON_STYLE);
        // Sets the pre-drag geometry to the creation position straight away, so the object has a
        // starting position recorded from the moment it exists.
        MapobjectsKt.setUserPreDragGeometry(mapObject, mapObject.getGeometry());
        MapobjectsKt.setUserId(mapObject, id);

        PlacemarkMapObject resultObject = mapObject;
        if (isAddToSelection) {
            drawer.getSelection().add(resultObject);
        }
        // With both flags false the placemark is only drawn. The short constructor below always
        // passes false for syncing.
        if (isAddSnapshotToSynced) {
            drawer.getSyncedSnapshot().put(resultObject, snapshot);
        }
    }

    // Same as the full constructor with isAddSnapshotToSynced set to false.
    public AddPlacemarkCommand(@NotNull Context context, @NotNull Drawer drawer, @Nullable String id, @NotNull Snapshot snapshot, boolean isAddToSelection) {
        this(context, drawer, id, snapshot, isAddToSelection, false);
    }
}
