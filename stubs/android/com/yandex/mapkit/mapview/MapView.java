// Stand-in for MapKit's map view (the maker's SDK is not used; no map is rendered here): a view that draws nothing,
// keeps its map's camera and objects, and turns touches into taps, long taps, object drags, panning and pinch zoom.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;

public class MapView extends View {
    private final Map map = new Map(this);
    private final float touchSlop;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private MapObject dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MapKitFactory.initialize(context);
        touchSlop = 16 * getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                map.tap(event.getX(), event.getY(), touchSlop, false);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                dragged = map.startDrag(event.getX(), event.getY(), touchSlop);
                if (dragged == null) {
                    map.tap(event.getX(), event.getY(), touchSlop, true);
                }
            }

            @Override
            public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
                if (!map.isScrollGesturesEnabled()) {
                    return false;
                }
                CameraPosition position = map.getCameraPosition();
                Point target = map.screenToWorld(new ScreenPoint(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY));
                map.moveBy(new CameraPosition(target, position.getZoom(), position.getAzimuth(), position.getTilt()),
                        CameraUpdateReason.GESTURES);
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!map.isZoomGesturesEnabled()) {
                    return false;
                }
                CameraPosition position = map.getCameraPosition();
                float zoom = position.getZoom() + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                map.moveBy(new CameraPosition(position.getTarget(), zoom, position.getAzimuth(), position.getTilt()),
                        CameraUpdateReason.GESTURES);
                return true;
            }
        });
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragged != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                map.drag(dragged, event.getX(), event.getY());
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                map.endDrag(dragged);
                dragged = null;
            }
            return true;
        }
        scaleGestures.onTouchEvent(event);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dragged = null;
    }
}
