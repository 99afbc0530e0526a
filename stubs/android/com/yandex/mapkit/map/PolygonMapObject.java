// Stand-in for MapKit's polygon object (the maker's SDK is not used): an area on the map with its fill and stroke.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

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
}
