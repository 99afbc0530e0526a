/*
 * A drawing mode: supplies toolbar items and a Manipulator, and turns a manipulation or a
 * termination into Commands.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem;

import java.util.List;

public interface Tool {
    List<ToolbarItem> getToolbarItems();

    Command interpret(Manipulator manipulator);

    Command terminate();

    Manipulator createManipulator();
}
