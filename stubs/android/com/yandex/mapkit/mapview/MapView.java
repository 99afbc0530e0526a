// Stand-in for MapKit's map view (the maker's SDK is not used; no map is rendered here): a view that draws nothing
// and keeps its map's camera and objects.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;

public class MapView extends View {
    private final Map map = new Map(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MapKitFactory.initialize(context);
    }

    public Map getMap() {
        return map;
    }

    public boolean isValid() {
        return map.isValid();
    }

    public ScreenPoint worldToScreen(Point point) {
        return map.worldToScreen(point);
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        return map.screenToWorld(screenPoint);
    }

    /** Nothing runs in the background here, so starting and stopping only mark the view as shown. */
    public void onStart() {
        setEnabled(true);
    }

    public void onStop() {
        setEnabled(false);
    }
}
