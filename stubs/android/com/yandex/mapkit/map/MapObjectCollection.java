// Stand-in for MapKit's map object collection (the maker's SDK is not used): holds placemarks, lines, polygons,
// circles and nested collections in the order they were added.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Circle;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection(Map map, MapObjectCollection parent) {
        super(map, parent);
    }

    private <T extends MapObject> T add(T child) {
        children.add(child);
        map.redraw();
        return child;
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        return add(new PlacemarkMapObject(map, this, point, null, null));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        return add(new PlacemarkMapObject(map, this, point, image, null));
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        return add(new PlacemarkMapObject(map, this, point, image, style));
    }

    public PolylineMapObject addPolyline(Polyline polyline) {
        return add(new PolylineMapObject(map, this, polyline));
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return add(new PolygonMapObject(map, this, polygon));
    }

    public CircleMapObject addCircle(Circle circle, int strokeColor, float strokeWidth, int fillColor) {
        return add(new CircleMapObject(map, this, circle, strokeColor, strokeWidth, fillColor));
    }

    public MapObjectCollection addCollection() {
        return add(new MapObjectCollection(map, this));
    }

    /**
     * A tap at the screen point, within the radius of a shown placemark: the objects drawn last, and of the highest
     * z-index, are on top and are told first; whether one handled it.
     */
    boolean tap(ScreenPoint screenPoint, float radius, Point point) {
        List<MapObject> onTop = new ArrayList<>(children);
        Collections.reverse(onTop);
        onTop.sort((a, b) -> Float.compare(b.getZIndex(), a.getZIndex()));
        for (MapObject child : onTop) {
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof MapObjectCollection && ((MapObjectCollection) child).tap(screenPoint, radius, point)) {
                return true;
            }
            // Only placemarks are hit-tested here, within a circle of the given radius around
            // their point; MapKit hit-tests the drawn shape of every object type, lines and
            // polygons included.
            if (child instanceof PlacemarkMapObject) {
                ScreenPoint at = map.worldToScreen(((PlacemarkMapObject) child).getGeometry());
                if (Math.hypot(at.getX() - screenPoint.getX(), at.getY() - screenPoint.getY()) <= radius && child.tapped(child, point)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void remove(MapObject mapObject) {
        if (!children.remove(mapObject)) {
            throw new IllegalArgumentException("Not an object of this collection: " + mapObject);
        }
        invalidateAll(mapObject);
        map.redraw();
    }

    public void clear() {
        for (MapObject child : children) {
            invalidateAll(child);
        }
        children.clear();
        map.redraw();
    }

    private static void invalidateAll(MapObject mapObject) {
        mapObject.invalidate();
        if (mapObject instanceof MapObjectCollection) {
            for (MapObject child : ((MapObjectCollection) mapObject).children) {
                invalidateAll(child);
            }
        }
    }
}
