// Stand-in for MapKit's polyline object (the maker's SDK is not used): a line on the map with its stroke and
// outline appearance.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import java.util.List;

public class PolylineMapObject extends MapObject {
    private Polyline geometry;
    private int strokeColor;
    private float strokeWidth = 5f;
    private int outlineColor;
    private float outlineWidth;

    PolylineMapObject(Map map, MapObjectCollection parent, Polyline geometry) {
        super(map, parent);
        this.geometry = geometry;
    }

    public Polyline getGeometry() {
        return geometry;
    }

    public void setGeometry(Polyline geometry) {
        this.geometry = geometry;
        map.redraw();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    @Override
    MapObject hit(float x, float y, float slop) {
        if (!isVisible()) {
            return null;
        }
        float reach = strokeWidth / 2 + outlineWidth + slop;
        List<Point> points = geometry.getPoints();
        for (int i = 0; i < points.size(); i++) {
            ScreenPoint from = map.worldToScreen(points.get(i));
            ScreenPoint to = i + 1 < points.size() ? map.worldToScreen(points.get(i + 1)) : from;
            if (distanceToSegment(x, y, from, to) <= reach) {
                return this;
            }
        }
        return null;
    }

    private static double distanceToSegment(float x, float y, ScreenPoint from, ScreenPoint to) {
        double dx = to.getX() - from.getX();
        double dy = to.getY() - from.getY();
        double length = dx * dx + dy * dy;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - from.getX()) * dx + (y - from.getY()) * dy) / length));
        return Math.hypot(x - (from.getX() + t * dx), y - (from.getY() + t * dy));
    }
}
