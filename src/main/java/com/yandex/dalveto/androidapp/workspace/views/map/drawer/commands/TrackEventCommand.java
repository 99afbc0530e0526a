/*
 * Passes one DrawerEvent to the drawer's tracker when executed, so tracking can be queued and
 * ordered alongside other commands like any Command.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TrackEventCommand implements Command {

    private final Drawer drawer;
    private final DrawerEvent event;

    public TrackEventCommand(Drawer drawer, DrawerEvent event) {
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        Intrinsics.checkNotNullParameter(event, "event");
        this.drawer = drawer;
        this.event = event;
    }

    @Override
    public void execute() {
        drawer.getTracker().trackEvent(event);
    }
}
