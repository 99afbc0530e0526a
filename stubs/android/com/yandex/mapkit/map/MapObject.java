// Stand-in for MapKit's map object (the maker's SDK is not used): an object in a map's collection that keeps its
// visibility, z-index, user data and listeners, and tells its tap listeners of a tap on it (no map is drawn here).
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public abstract class MapObject {
    final Map map;
    private final MapObjectCollection parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private MapObjectDragListener dragListener;
    private boolean valid = true;
    private boolean visible = true;
    private boolean draggable;
    private float zIndex;
    private Object userData;

    MapObject(Map map, MapObjectCollection parent) {
        this.map = map;
        this.parent = parent;
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    public boolean isValid() {
        return valid && map.isValid();
    }

    void invalidate() {
        valid = false;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.redraw();
    }

    /** The stand-in draws nothing, so the change is done at once and the callback follows. */
    public void setVisible(boolean visible, Animation animation, Callback callback) {
        setVisible(visible);
        if (callback != null) {
            callback.onTaskFinished();
        }
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** Tells the tap listeners of a tap on this object, until one handles it; whether one did. */
    boolean tapped(MapObject tapped, Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(tapped, point)) {
                return true;
            }
        }
        return parent != null && parent.tapped(tapped, point);
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setDragListener(MapObjectDragListener dragListener) {
        this.dragListener = dragListener;
    }
}
