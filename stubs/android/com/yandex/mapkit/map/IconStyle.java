// Stand-in for MapKit's icon style (the maker's SDK is not used): where a placemark's image is anchored
// (a fraction of its size; the centre when null) and the placemark's z-index when given. The callers leave the
// other style fields null.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {
    private final PointF anchor;
    private final Float zIndex;

    public IconStyle(PointF anchor, Object rotationType, Float zIndex, Boolean flat, Boolean visible, Float scale,
                     Object tappableArea) {
        this.anchor = anchor;
        this.zIndex = zIndex;
    }

    public Float getZIndex() {
        return zIndex;
    }

    public PointF getAnchor() {
        return anchor;
    }
}
