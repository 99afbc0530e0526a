package com.yandex.dalveto.androidapp.workspace.views.map.drawer.selectors;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A function that returns the first selected map object of a given class and priority. It asks the
 * drawer's selection on each invoke, so the result always follows the current selection.
 */
public final class MapObjectSelector implements Function0<MapObject> {

    private final Drawer drawer;
    private final Class<? extends MapObject> clazz;
    private final int priority;

    public MapObjectSelector(Drawer drawer,
                             Class<? extends MapObject> clazz, int priority) {
        super();

        this.drawer = drawer;
        this.clazz = clazz;
        this.priority = priority;
    }

    // defaults: clazz = PolylineMapObject, priority = 0
    public MapObjectSelector(Drawer drawer, Class clazz, int priority, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces clazz with PolylineMapObject and bit 4 replaces priority with 0.
        // For example, mask 6 yields (PolylineMapObject.class, 0) whatever was passed.
        this(drawer, (mask & 2) != 0 ? PolylineMapObject.class : clazz, (mask & 4) != 0 ? 0 : priority);
    }

    @Override
    public MapObject invoke() {
        return drawer.getSelection().firstIsInstance(clazz, priority);
    }
}
