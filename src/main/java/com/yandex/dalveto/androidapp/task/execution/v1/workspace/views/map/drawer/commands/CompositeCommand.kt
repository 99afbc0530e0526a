package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command

/**
 * A script: runs the added commands one after another, in the order they were added.
 */
class CompositeCommand : Command {

    private val commands = mutableListOf<Command>()

    fun add(command: Command): CompositeCommand {
        commands.add(command)
        return this
    }

    override fun execute() {
        commands.forEach { it.execute() }
    }
}
