// Stand-in for MapKit's map view (the maker's SDK is not used; no map is rendered here): a view that draws nothing,
// keeps its map's camera and objects and hands a tap on it to the map.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;

public class MapView extends View {
    private final Map map = new Map(this);
    private float downX;
    private float downY;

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

    /** A touch that ends where it began is a tap, which the map hands on; the view takes every touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < 8 * getResources().getDisplayMetrics().density) {
            map.tap(new ScreenPoint(event.getX(), event.getY()));
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return true;
    }

    /** Nothing runs in the background here, so starting and stopping only mark the view as shown. */
    public void onStart() {
        setEnabled(true);
    }

    public void onStop() {
        setEnabled(false);
    }
}
