// Stand-in for MapKit's polygon object (the maker's SDK is not used): an area on the map with its fill and stroke.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

import java.util.List;

public class PolygonMapObject extends MapObject {
    private final Polygon geometry;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    PolygonMapObject(Map map, MapObjectCollection parent, Polygon geometry) {
        super(map, parent);
        this.geometry = geometry;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    MapObject hit(float x, float y, float slop) {
        if (!isVisible() || !inside(geometry.getOuterRing(), x, y)) {
            return null;
        }
        for (LinearRing hole : geometry.getInnerRings()) {
            if (inside(hole, x, y)) {
                return null;
            }
        }
        return this;
    }

    /** Even-odd rule on the ring's screen positions. */
    private boolean inside(LinearRing ring, float x, float y) {
        List<Point> points = ring.getPoints();
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            ScreenPoint a = map.worldToScreen(points.get(i));
            ScreenPoint b = map.worldToScreen(points.get(j));
            if ((a.getY() > y) != (b.getY() > y)
                    && x < (b.getX() - a.getX()) * (y - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
