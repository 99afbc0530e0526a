/*
 * Hands its one DrawerEvent to the drawer's tracker when executed, so tracking can run as a step
 * inside a CompositeCommand after the edits it reports.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.commands

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Drawer
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerEvent

class TrackEventCommand(
    private val drawer: Drawer,
    private val event: DrawerEvent,
) : Command {

    override fun execute() {
        drawer.tracker.trackEvent(event)
    }
}
