/*
 * Chooses between two commands when it runs, based on a predicate. Either branch defaults to
 * EmptyCommand, so an omitted branch does nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command

class BranchCommand(
    private val positive: Command = EmptyCommand,
    private val negative: Command = EmptyCommand,
    private val predicate: () -> Boolean
) : Command {
    override fun execute() {
        // The predicate is evaluated on each execute, not at construction, so the same instance
        // can take different branches on different runs.
        if (predicate())
            positive.execute()
        else
            negative.execute()
    }
}
