/*
 * Command that does nothing, used as the default or fallback branch.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command

object EmptyCommand : Command {
    override fun execute() {}
}
