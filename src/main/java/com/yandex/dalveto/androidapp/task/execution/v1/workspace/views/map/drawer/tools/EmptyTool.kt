/*
 * Implements Tool with no behavior: interpret and terminate always return EmptyCommand,
 * createManipulator returns EmptyManipulator, and the toolbar list is empty.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Manipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Tool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands.EmptyCommand
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.manipulators.EmptyManipulator
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

/**
 * A singleton object because it holds no state. Callers can use it wherever a Tool is required but
 * no action should follow.
 */
object EmptyTool : Tool {

    override fun interpret(manipulator: Manipulator): Command =
        EmptyCommand

    override fun createManipulator(): Manipulator =
        EmptyManipulator

    override fun terminate(): Command =
        EmptyCommand

    override val toolbarItems: List<ToolbarItem>
        get() = emptyList()
}
