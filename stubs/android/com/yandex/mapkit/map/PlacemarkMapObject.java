// Stand-in for MapKit's placemark (the maker's SDK is not used): a point on the map with the image it shows.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider image;
    private IconStyle iconStyle;

    PlacemarkMapObject(Map map, MapObjectCollection parent, Point geometry, ImageProvider image, IconStyle iconStyle) {
        super(map, parent);
        this.geometry = geometry;
        this.image = image;
        this.iconStyle = iconStyle;
        if (iconStyle != null && iconStyle.getZIndex() != null) {
            setZIndex(iconStyle.getZIndex());
        }
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
        map.redraw();
    }

    /** Lifts the placemark by the given pixels up the screen, as a dragged pin is held above its place. */
    public void lift(int pixels) {
        ScreenPoint point = map.worldToScreen(geometry);
        setGeometry(map.screenToWorld(new ScreenPoint(point.getX(), point.getY() - pixels)));
    }

    public void setIcon(ImageProvider image, IconStyle iconStyle) {
        this.image = image;
        this.iconStyle = iconStyle;
        map.redraw();
    }

    public void setView(ViewProvider view, IconStyle iconStyle) {
        this.image = view;
        this.iconStyle = iconStyle;
        map.redraw();
    }
}
