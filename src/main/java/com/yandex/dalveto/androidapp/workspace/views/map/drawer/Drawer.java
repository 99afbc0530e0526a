/*
 * Contract for the map drawing surface: it runs Commands, holds the active Tool, keeps map object
 * collections per floor and exposes shared state such as per-object snapshot queues, the pending
 * sync command queue, selection, open dialogs, the tracker and the current color.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import android.app.Dialog;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceGeoObjectListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Drawer {

    MapObjectCollection mapObjects(String floorId);

    void executeCommand(Command command);

    /**
     * Keyed by a map object, like the per-object queues returned by getSyncCommands.
     */
    void executeNextSyncCommand(MapObject mapObject);

    void setTool(Tool tool);

    void addOnMapObjectTapListener(MapObjectTapListener listener);

    void removeOnMapObjectTapListener(MapObjectTapListener listener);

    void postDelayed(long delay, Function0<Unit> action);

    Point convertScreenToWorld(ScreenPoint point);

    ScreenPoint convertWorldToScreen(Point point);

    /**
     * Ids are strings, unlike the MapObject keys used by the snapshot and sync structures.
     */
    Set<String> getMapObjectIds();

    String getCurrentFloorId();

    void setCurrentFloorId(String floorId);

    b getSubscriptions();

    MapObjectDequeue<Snapshot> getSnapshots();

    SyncCommandsDequeue getSyncCommands();

    /**
     * Maps each map object to a single Snapshot, separate from the queued snapshots in
     * getSnapshots.
     */
    Map<MapObject, Snapshot> getSyncedSnapshot();

    Map<String, Dialog> getDialogs();

    Selection getSelection();

    DrawerTracker getTracker();

    ToolFactory getToolFactory();

    void setColor(int color);

    int getColor();

    Tool getTool();

    void setGeoObjectListener(MapServiceGeoObjectListener geoObjectListener);

    MapServiceGeoObjectListener getGeoObjectListener();
}
