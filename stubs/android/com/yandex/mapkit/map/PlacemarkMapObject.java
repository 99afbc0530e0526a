// Stand-in for MapKit's placemark (the maker's SDK is not used): a point on the map with the image it shows.
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.PointF;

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
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
        map.redraw();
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

    @Override
    MapObject hit(float x, float y, float slop) {
        if (!isVisible()) {
            return null;
        }
        ScreenPoint position = map.worldToScreen(geometry);
        Bitmap bitmap = image == null ? null : image.getImage();
        float width = bitmap == null ? 0 : bitmap.getWidth();
        float height = bitmap == null ? 0 : bitmap.getHeight();
        PointF anchor = iconStyle == null || iconStyle.getAnchor() == null ? new PointF(0.5f, 0.5f) : iconStyle.getAnchor();
        float left = position.getX() - anchor.x * width - slop;
        float top = position.getY() - anchor.y * height - slop;
        boolean covered = x >= left && x <= left + width + 2 * slop && y >= top && y <= top + height + 2 * slop;
        return covered ? this : null;
    }

    @Override
    void dragTo(Point point) {
        setGeometry(point);
    }
}
