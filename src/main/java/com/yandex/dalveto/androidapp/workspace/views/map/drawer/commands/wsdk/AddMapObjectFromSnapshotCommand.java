/*
 * Rebuilds a map object from a stored snapshot by running, through the drawer, the add command
 * that matches the snapshot's kind. DeleteMapServiceGeoObjectCommand uses it to restore an object
 * whose service delete failed.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk;

import android.content.Context;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.AddPlacemarkCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline.AddPolylineCommand;

import org.jetbrains.annotations.NotNull;

public final class AddMapObjectFromSnapshotCommand implements Command {

    @NotNull private final Context context;
    @NotNull private final Drawer drawer;

    @NotNull private final String id;
    @NotNull private final Snapshot snapshot;

    public AddMapObjectFromSnapshotCommand(
            @NotNull Context context,
            @NotNull Drawer drawer,
            @NotNull String id,
            @NotNull Snapshot snapshot) {
        this.context = context;
        this.drawer = drawer;
        this.id = id;
        this.snapshot = snapshot;
    }

    @Override
    public void execute() {
        // Both delegates get isAddToSelection false and isAddSnapshotToSynced true, so the
        // restored object is not selected but is linked again to its id and snapshot. A snapshot
        // that is neither a polyline nor a placemark adds nothing.
        if (snapshot.isPolyline()) {
            drawer.executeCommand(
                    new AddPolylineCommand(drawer, id, snapshot, false, true)
            );
        } else if (snapshot.isPlacemark()) {
            drawer.executeCommand(
                    new AddPlacemarkCommand(context, drawer, id, snapshot, false, true)
            );
        }
    }

}
