/*
 * Empties the drawer's selection without changing any map object, snapshot or tool.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

class ClearSelectionCommand(private val drawer: Drawer) : Command {
    override fun execute() {
        drawer.selection.clear()
    }
}
