/*
 * Wraps clearing the drawer's selection as a command, so it can be passed around and run like any
 * other Command.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionCommand implements Command {

    private final Drawer drawer;


    public ClearSelectionCommand(Drawer drawer) {
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        this.drawer = drawer;
    }

    @Override
    public void execute() {
        drawer.getSelection().clear();
    }
}
