/*
 * Drawing-tool contract: it supplies toolbar items, creates a Manipulator, and turns that
 * manipulator or its own termination into a Command.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

interface Tool {

    val toolbarItems: List<ToolbarItem>

    fun createManipulator(): Manipulator

    fun interpret(manipulator: Manipulator): Command

    fun terminate(): Command
}
