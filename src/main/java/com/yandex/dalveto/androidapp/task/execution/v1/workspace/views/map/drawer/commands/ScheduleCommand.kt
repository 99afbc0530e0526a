package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

abstract class ScheduleCommand(protected val drawer: Drawer) : Command {

    /**
     * Size 0: offered and executed at once. Size 1: queued behind the head. Size 2: last entry is
     * replaced, so the size stays 2.
     */
    protected fun schedule(mapObject: MapObject, command: Command) {
        val size = drawer.syncCommands.size(mapObject)

        // If size > 1 then queue already contains one scheduled command,
        // so we do merging by removing last item
        if (size > 1)
            drawer.syncCommands.pollLast(mapObject)

        drawer.syncCommands.offer(mapObject, command)

        // If size == 0 we schedule command immediately
        if (size == 0)
            drawer.executeNextSyncCommand(mapObject)
    }
}
