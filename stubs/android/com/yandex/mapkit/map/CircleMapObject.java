// Stand-in for MapKit's circle object (the maker's SDK is not used): a circle on the map with its stroke and fill.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Circle;

public class CircleMapObject extends MapObject {
    private final Circle geometry;
    private final int strokeColor;
    private final float strokeWidth;
    private final int fillColor;

    CircleMapObject(Map map, MapObjectCollection parent, Circle geometry, int strokeColor, float strokeWidth, int fillColor) {
        super(map, parent);
        this.geometry = geometry;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
    }
}
