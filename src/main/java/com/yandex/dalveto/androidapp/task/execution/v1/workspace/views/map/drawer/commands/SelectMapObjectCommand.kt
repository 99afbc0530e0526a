/*
 * Adds one map object, chosen by the selector, to the drawer's selection.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.mapkit.map.MapObject

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer

class SelectMapObjectCommand(
    private val drawer: Drawer,
    private val mapObjectSelector: () -> MapObject,
) : Command {
    override fun execute() {
        // The selector is called at execute time, so it can pick an object created after this
        // command was built.
        drawer.selection += mapObjectSelector()
    }
}
