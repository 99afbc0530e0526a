/*
 * Restores a map object to a previously captured snapshot and, for objects of user priority 0,
 * follows up with a ScheduleUpdateMapServiceGeoObjectCommand through the drawer. UndoCommand
 * creates one of these for each non-EMPTY snapshot it pops.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import android.content.Context;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk.ScheduleUpdateMapServiceGeoObjectCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.utils.MapobjectsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RevertCommand implements Command {

    private final Context context;
    private final Drawer drawer;
    private final MapObject mapObject;
    private final Snapshot snapshot;

    public RevertCommand(Context context, Drawer drawer, MapObject mapObject, Snapshot snapshot) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        Intrinsics.checkNotNullParameter(mapObject, "mapObject");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.context = context;
        this.drawer = drawer;
        this.mapObject = mapObject;
        this.snapshot = snapshot;
    }

    @Override
    public void execute() {
        // Wraps the reverted object as the selector that the update command takes; the object is
        // read whenever that command calls the selector.
        final class _execute$command$1 extends Lambda<MapObject> implements Function0<MapObject> {
            @Override
            public final MapObject invoke() {
                return RevertCommand.this.mapObject;
            }

            _execute$command$1() {
                super(0);
            }
        }

        // The sync decision uses the user priority the object has before the snapshot is written
        // back. Example: priority 0 schedules an update of the reverted object, while any other
        // priority runs EmptyCommand.
        Command command = MapobjectsKt.getUserPriority(mapObject) == 0 ? new ScheduleUpdateMapServiceGeoObjectCommand(context, drawer, new _execute$command$1()) : EmptyCommand.INSTANCE;
        this.snapshot.writeTo(this.mapObject);
        // The follow-up command runs only after the restored state has been written to the object.
        drawer.executeCommand(command);
    }
}
