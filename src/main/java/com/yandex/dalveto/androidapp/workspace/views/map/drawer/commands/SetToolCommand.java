/*
 * Switches the drawer to a given tool, clearing the selection first when clearSelection is set, so
 * objects selected under the previous tool are not carried over.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SetToolCommand implements Command {

    private final boolean clearSelection;
    private final Drawer drawer;
    private final Tool tool;

    public SetToolCommand(Drawer drawer, Tool tool, boolean clearSelection) {
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        Intrinsics.checkNotNullParameter(tool, "tool");
        this.drawer = drawer;
        this.tool = tool;
        this.clearSelection = clearSelection;
    }

    @Override
    public void execute() {
        // Clearing happens before setTool, so the new tool is installed with the selection already
        // empty.
        if (clearSelection) {
            drawer.getSelection().clear();
        }
        drawer.setTool(tool);
    }

    // Bit 4 of mask selects the default clearSelection = true.
    public SetToolCommand(Drawer drawer, Tool tool, boolean clearSelection, int mask, DefaultConstructorMarker marker) {
        // Example: the default (mask 4) clears the selection, while passing false explicitly keeps
        // the selection across the switch.
        this(drawer, tool, (mask & 4) != 0 ? true : clearSelection);
    }
}
