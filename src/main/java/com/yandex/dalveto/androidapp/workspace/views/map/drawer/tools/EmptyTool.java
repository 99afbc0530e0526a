/*
 * Singleton Tool that does nothing: it shows no toolbar items, hands out the shared
 * EmptyManipulator and answers every interpret or terminate call with EmptyCommand.
 * SelectionTool.terminate switches the drawer to this instance.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools;

import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.EmptyCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators.EmptyManipulator;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyTool implements Tool {

    /**
     * Holds no state, so one shared instance serves all callers; the private constructor keeps it
     * the only one.
     */
    public static final EmptyTool INSTANCE = new EmptyTool();

    private EmptyTool() {
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public Manipulator createManipulator() {
        return EmptyManipulator.INSTANCE;
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public List<ToolbarItem> getToolbarItems() {
        return CollectionsKt.emptyList();
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public Command interpret(Manipulator manipulator) {
        return EmptyCommand.INSTANCE;
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public Command terminate() {
        return EmptyCommand.INSTANCE;
    }
}
