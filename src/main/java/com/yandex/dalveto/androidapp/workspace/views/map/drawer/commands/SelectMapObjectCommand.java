/*
 * Adds one map object to the drawer's selection through the selection's plusAssign (+=) operator.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectMapObjectCommand implements Command {

    private final Drawer drawer;
    private final Function0<MapObject> mapObjectSelector;

    public SelectMapObjectCommand(Drawer drawer, Function0<? extends MapObject> mapObjectSelector) {
        Intrinsics.checkNotNullParameter(drawer, "drawer");
        Intrinsics.checkNotNullParameter(mapObjectSelector, "mapObjectSelector");
        this.drawer = drawer;
        this.mapObjectSelector = (Function0<MapObject>) mapObjectSelector;
    }

    @Override
    public void execute() {
        // The selector is called at execute time, not at construction, so it returns whatever
        // object it yields when the command runs.
        drawer.getSelection().plusAssign(mapObjectSelector.invoke());
    }
}
