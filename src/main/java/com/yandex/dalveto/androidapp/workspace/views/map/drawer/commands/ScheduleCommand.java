/*
 * Base class for commands that queue a sync command in the drawer's per-object sync queue;
 * subclasses go through schedule().
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScheduleCommand implements Command {

    private final Drawer drawer;


    public ScheduleCommand(Drawer drawer) {
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.drawer = drawer;
    }

    protected final Drawer getDrawer() {
        return drawer;
    }

    /**
     * Example: with an empty queue the command is offered and execution starts at once; with one
     * entry it is appended and waits; with two entries the last is replaced, so the queue stays at
     * two.
     */
    protected final void schedule(MapObject mapObject, Command command) {
        Intrinsics.checkNotNullParameter(mapObject, "mapObject");
        Intrinsics.checkNotNullParameter(command, "command");
        int size = drawer.getSyncCommands().size(mapObject);
        // Only entries beyond the first are replaced, so the head of the queue is never polled
        // here.
        if (size > 1) {
            drawer.getSyncCommands().pollLast(mapObject);
        }
        drawer.getSyncCommands().offer(mapObject, command);
        if (size == 0) {
            // Execution is started only when the queue was empty beforehand; otherwise this method
            // starts nothing.
            drawer.executeNextSyncCommand(mapObject);
        }
    }

}
