/*
 * Copies the snapshot history of the object returned by first(0) onto the object returned by
 * first(1). Each stored snapshot is turned into dot form and offered to the other object's history
 * in the order the iterable returns them.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.dot;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.PointsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class RestoreDotHistoryCommand implements Command {

    @NotNull private final Drawer drawer;

    public RestoreDotHistoryCommand(@NotNull Drawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void execute() {
        MapObject snapshotObject = drawer.getSelection().first(1);
        MapObject objectObject = drawer.getSelection().first(0);
        for (Snapshot origin : drawer.getSnapshots().iterable(objectObject)) {
            drawer.getSnapshots().offer(snapshotObject, copy(origin));
        }
    }

    /**
     * An empty snapshot maps to the shared EMPTY instance. Otherwise a new Snapshot keeps type,
     * floor and colour, and its geometry becomes the points of a dot built from one point of the
     * source geometry. Text is not carried over, and the source snapshot is not modified.
     */
    @NotNull
    private Snapshot copy(@NotNull Snapshot origin) {
        if (origin.isEmpty()) return Snapshot.Companion.getEMPTY();

        Snapshot copy = new Snapshot();
        copy.setType(origin.getType());
        copy.setFloorId(origin.getFloorId());
        copy.setGeometry(PointsKt.toDot(CollectionsKt.i0(origin.getGeometry())).getPoints());
        copy.setColor(origin.getColor());
        return copy;
    }

}
