/*
 * Queues a delete for a map object instead of running it at once. The selector runs when the
 * command executes, not when it is built, and the chosen object and its
 * DeleteMapServiceGeoObjectCommand are passed to ScheduleCommand.schedule.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.wsdk;

import android.content.Context;

import com.yandex.mapkit.map.MapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.ScheduleCommand;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public final class ScheduleDeleteMapServiceGeoObjectCommand extends ScheduleCommand {

    @NotNull private final Context context;
    @NotNull private final Function0<MapObject> mapObjectSelector;

    @SuppressWarnings("unchecked")
    public ScheduleDeleteMapServiceGeoObjectCommand(
            @NotNull Context context,
            @NotNull Drawer drawer,
            @NotNull Function0<? extends MapObject> mapObjectSelector) {
        super(drawer);
        this.context = context;
        // The cast only narrows the declared wildcard type. The selector is only read from, so
        // treating its result as MapObject holds.
        this.mapObjectSelector = (Function0<MapObject>) mapObjectSelector;
    }

    @Override
    public void execute() {
        MapObject mapObject = mapObjectSelector.invoke();
        schedule(mapObject, new DeleteMapServiceGeoObjectCommand(context, getDrawer(), mapObject));
    }

}
