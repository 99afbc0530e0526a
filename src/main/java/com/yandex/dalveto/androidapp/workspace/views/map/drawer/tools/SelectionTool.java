/*
 * Default drawing tool that turns taps on map objects into selection scripts and offers toolbar
 * buttons to start a new polyline or pin. createManipulator supplies a MapObjectTapManipulator,
 * and interpret reads the tapped object back from it. It then builds a CompositeCommand that
 * selects the object, sets its appearance, switches to the matching polyline or placemark tool and
 * tracks a DrawerEvent. terminate hands control to EmptyTool.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.tools;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerEvent;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Manipulator;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Snapshot;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.CompositeCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.EmptyCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SelectMapObjectCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.SetToolCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.TrackEventCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.dot.AddDotCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.dot.RestoreDotHistoryCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark.SetPlacemarkAppearanceCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.polyline.SetPolylineAppearanceCommand;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.manipulators.MapObjectTapManipulator;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.ToolbarItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectionTool implements Tool {

    /**
     * Shared by every command built here; its tool factory supplies the polyline and placemark
     * tools to switch to.
     */
    private final Drawer drawer;

    public SelectionTool(Drawer drawer) {
        this.drawer = drawer;
    }

    /**
     * Steps are added in this order: select the object, set the placemark appearance, switch to
     * the placemark tool, then track PinSelected.
     */
    private final CompositeCommand createSelectPlacemarkScript(MapObject mapObject) {
        return new CompositeCommand()
                .add(new SelectMapObjectCommand(this.drawer, new SelectionTool$createSelectPlacemarkScript$1(mapObject)))
                .add(new SetPlacemarkAppearanceCommand(this.drawer, true, false, 4, null))
                .add(new SetToolCommand(this.drawer, this.drawer.getToolFactory().getPlacemarkTool(), false))
                .add(new TrackEventCommand(this.drawer, DrawerEvent.PinSelected.INSTANCE));
    }

    /**
     * Unlike the placemark script, this one adds a dot built from a Snapshot of the polyline and
     * restores dot history before setting the appearance, switching to the polyline tool and
     * tracking PolylineSelected.
     */
    private final CompositeCommand createSelectPolylineScript(MapObject mapObject) {
        return new CompositeCommand()
                .add(new SelectMapObjectCommand(this.drawer, new SelectionTool$createSelectPolylineScript$1(mapObject)))
                .add(new AddDotCommand(this.drawer, Snapshot.Companion.createFrom(mapObject), true))
                .add(new RestoreDotHistoryCommand(this.drawer))
                .add(new SetPolylineAppearanceCommand(this.drawer, true))
                .add(new SetToolCommand(this.drawer, this.drawer.getToolFactory().getPolylineTool(), false))
                .add(new TrackEventCommand(this.drawer, DrawerEvent.PolylineSelected.INSTANCE));
    }

    /**
     * Used by both toolbar buttons: switch to the given tool, then track the given event.
     */
    private final CompositeCommand createSetToolScript(Tool tool, DrawerEvent event) {
        return new CompositeCommand().add(new SetToolCommand(this.drawer, tool, false, 4, null)).add(new TrackEventCommand(this.drawer, event));
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public Manipulator createManipulator() {
        return new MapObjectTapManipulator(this.drawer);
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public List<ToolbarItem> getToolbarItems() {
        // The polyline button comes first, then the pin; each wraps a script that switches to the
        // matching tool and tracks its Inited event.
        return CollectionsKt.listOf(ToolbarItem.Companion.polylineItemOf(createSetToolScript(this.drawer.getToolFactory().getPolylineTool(), DrawerEvent.PolylineInited.INSTANCE)), ToolbarItem.Companion.pinItemOf(createSetToolScript(this.drawer.getToolFactory().getPlacemarkTool(), DrawerEvent.PinInited.INSTANCE)));
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public Command interpret(Manipulator manipulator) {
        // The cast requires the manipulator created by createManipulator; any other type throws
        // ClassCastException.
        MapObject mapObject = ((MapObjectTapManipulator) manipulator).getMapObject();
        // Polyline is tested before placemark; a null object or any other map object type yields
        // EmptyCommand.
        return mapObject instanceof PolylineMapObject ? createSelectPolylineScript(mapObject) : mapObject instanceof PlacemarkMapObject ? createSelectPlacemarkScript(mapObject) : EmptyCommand.INSTANCE;
    }

    @Override // com.yandex.dalveto.androidapp.workspace.views.map.drawer.Tool
    public Command terminate() {
        // Leaving this tool always switches the drawer to the EmptyTool singleton.
        return new SetToolCommand(this.drawer, EmptyTool.INSTANCE, false, 4, null);
    }
}
