/*
 * Records undo snapshots in the drawer's per-object snapshot store, either for one object named by
 * a selector or for every selected object. With isEmpty set, the EMPTY marker is stored instead of
 * the object's state, and UndoCommand later treats that marker as a request to remove the object.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSnapshot implements Command {

    private final Drawer drawer;
    private final boolean isEmpty;
    private final Function0<MapObject> mapObjectSelector;

    public CaptureSnapshot(Drawer drawer, boolean isEmpty, Function0<? extends MapObject> mapObjectSelector) {
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.drawer = drawer;
        this.isEmpty = isEmpty;
        this.mapObjectSelector = (Function0<MapObject>) mapObjectSelector;
    }

    private final void captureSnapshot(MapObject mapObject) {
        // Example: isEmpty true offers Snapshot EMPTY for the object without reading its state;
        // false builds a fresh snapshot from the object.
        Snapshot snapshot = isEmpty ? Snapshot.Companion.getEMPTY() : Snapshot.Companion.createFrom(mapObject);
        drawer.getSnapshots().offer(mapObject, snapshot);
    }

    private final void captureSnapshots() {
        // The size is read once before the loop, and each object is then fetched from the
        // selection by index.
        int size = drawer.getSelection().getSize();
        for (int i = 0; i < size; i++) {
            captureSnapshot(drawer.getSelection().get(i));
        }
    }

    @Override
    public void execute() {
        Function0<MapObject> nullaryFunction = mapObjectSelector;
        // A null selector means no single object was chosen, so every object in the current
        // selection gets a snapshot.
        if (nullaryFunction == null) {
            captureSnapshots();
        } else {
            captureSnapshot(nullaryFunction.invoke());
        }
    }

    // Bits of mask select the defaults: isEmpty = false, no selector (whole selection).
    public CaptureSnapshot(Drawer drawer, boolean isEmpty, Function0 mapObjectSelector, int mask,
            DefaultConstructorMarker marker) {
        this(drawer, (mask & 2) != 0 ? false : isEmpty, (mask & 4) != 0 ? null : mapObjectSelector);
    }
}
