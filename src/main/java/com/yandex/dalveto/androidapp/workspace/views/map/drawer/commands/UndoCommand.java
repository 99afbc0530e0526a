/*
 * Undoes the last recorded change of each selected map object by popping its newest snapshot. An
 * EMPTY snapshot deletes the object through RemoveCommand, and any other snapshot is written back
 * through RevertCommand. Objects without a snapshot are left as they are, and both follow-up
 * commands run through the drawer.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import android.content.Context;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UndoCommand implements Command {

    private final Context context;
    private final Drawer drawer;


    public UndoCommand(Context context, Drawer drawer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.context = context;
        this.drawer = drawer;
    }

    private final void remove(MapObject mapObject) {

        final class _remove$command$1 extends Lambda<MapObject> implements Function0<MapObject> {
            @Override
            public final MapObject invoke() {
                return mapObject;
            }

            _remove$command$1() {
                super(0);
            }
        }

        // Mask 8 keeps the given selector but uses the default sync predicate, so the deletion is
        // synced only for objects of user priority 0.
        RemoveCommand command = new RemoveCommand(context, drawer, new _remove$command$1(), null, 8, null);
        drawer.executeCommand(command);
    }

    private final void revert(MapObject mapObject, Snapshot snapshot) {
        Drawer drawer = this.drawer;
        drawer.executeCommand(new RevertCommand(context, drawer, mapObject, snapshot));
    }

    @Override
    public void execute() {
        for (MapObject mapObject : drawer.getSelection().toList()) {
            // pollLast takes the newest snapshot off the object's queue, so repeated undos step
            // back one snapshot at a time.
            Snapshot snapshot = (Snapshot) drawer.getSnapshots().pollLast(mapObject);
            if (snapshot != null) {
                // EMPTY is matched by reference against the value the getter returns, not by
                // comparing snapshot contents.
                if (snapshot == Snapshot.Companion.getEMPTY()) {
                    remove(mapObject);
                } else {
                    revert(mapObject, snapshot);
                }
            }
        }
    }
}
