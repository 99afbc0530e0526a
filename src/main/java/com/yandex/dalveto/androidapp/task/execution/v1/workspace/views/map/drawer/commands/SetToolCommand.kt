/*
 * Switches the drawer to another tool. By default it empties the selection first, so the new tool
 * starts with nothing selected.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Tool

class SetToolCommand(
    private val drawer: Drawer,
    private val tool: Tool,
    private val clearSelection: Boolean = true,
) : Command {
    override fun execute() {
        // Pass clearSelection = false to carry the current selection over to the new tool.
        if (clearSelection) {
            drawer.selection.clear()
        }
        drawer.tool = tool
    }
}
