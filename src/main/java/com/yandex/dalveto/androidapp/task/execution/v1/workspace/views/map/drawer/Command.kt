/*
 * A unit of work run by execute, taking and returning nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

interface Command {
    fun execute()
}
