/*
 * Represents one service pin on the map: it reports taps and drags to a pin listener by pin id and
 * lifts the placemark when a drag starts. The constructor fills the pin data, builds a titled or
 * plain view and adds itself to the map view. setPlacemark must run before a drag, since it
 * creates the lift animation that drag start uses. Each animation frame shifts the placemark up on
 * screen by the step since the last frame; text changes rebuild the view on the UI thread and
 * repaint the placemark.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.map.pin.MapServicePinData;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.workspace.views.map.MapViewImpl;
import com.yandex.dalveto.androidapp.workspace.views.map.Pin;

import org.json.JSONObject;

public class MapServicePin extends Pin<MapServicePinData> implements ValueAnimator.AnimatorUpdateListener {
    private View mDefaultPinView;
    private View mPinWithoutText;
    private final MapViewImpl mMapView;

    private final String mId;
    /**
     * Fixed at construction; dragging moves the placemark, but the getters keep returning these
     * original coordinates.
     */
    private final double mLatitude;
    private final double mLongitude;
    private String mTitle;

    private final int mPinTextColor;

    private final MapServicePinListener mPinListener;

    private ValueAnimator mMoveUpAnimation;
    /**
     * Last animated lift value, so the placemark moves by the per-frame difference rather than the
     * total.
     */
    private Integer mPrevVal;

    public MapServicePin(String id,
                         double latitude,
                         double longitude,
                         boolean draggable,
                         String text,
                         Context context,
                         MapServicePinListener pinListener,
                         MapViewImpl mapView) {
        super(context, new MapServicePinData(latitude, longitude, text, null));
        getData().setDraggable(draggable);
        getData().setActive(true);
        mPinListener = pinListener;
        mId = id;
        mLatitude = latitude;
        mLongitude = longitude;
        mMapView = mapView;

        mPinTextColor = ContextCompat.getColor(context, R.color.text_white);

        setupViewWithNewTitle(context, text);

        mMapView.addPin(this);
    }

    @Override
    protected View getView() {
        // A null or empty title selects the plain pin layout; any other title selects the layout
        // that shows the text.
        return isNotEmpty(mTitle) ? mDefaultPinView : mPinWithoutText;
    }

    private boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    @Override
    protected int resolveTextColor() {
        return mPinTextColor;
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }


    @Override
    public boolean onMapObjectTap(MapObject mapObject, Point point) {
        mPinListener.onTap(getId(), pointToJSON(point));
        // The listener hears every tap first; draggable pins return false so the tap is not
        // consumed, while fixed pins run the base tap handling and consume it.
        if (getData().isDraggable()) {
            return false;
        } else {
            super.onMapObjectTap(mapObject, point);
            return true;
        }
    }

    private JSONObject pointToJSON(Point point) {
        return new JSONUtils.ObjectBuilder()
                .put("latitude", point.getLatitude())
                .put("longitude", point.getLongitude())
                .build();
    }

    @Override
    public void onMapObjectDragEnd(MapObject mapObject) {
        // end() jumps the animation to its last value; removing the listener keeps the next drag
        // start from adding a second copy.
        if (mapObject == placemark && mMoveUpAnimation != null) {
            mMoveUpAnimation.end();
            mMoveUpAnimation.removeUpdateListener(this);
        }
        mPinListener.onDragEnd(getId());
    }

    @Override
    public void onMapObjectDrag(MapObject mapObject, Point point) {
        mPinListener.onDrag(getId(), pointToJSON(point));
    }

    @Override
    public void onMapObjectDragStart(MapObject mapObject) {
        // Drags of other map objects do not lift this pin, though drag and drag end still notify
        // the listener for any object.
        if (mapObject != placemark) {
            return;
        }

        mPrevVal = 0;
        mMoveUpAnimation.addUpdateListener(this);
        mMoveUpAnimation.start();
        mPinListener.onDragStart(getId());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (placemark == null || mMapView == null || !mMapView.isValid() || !placemark.isValid()) {
            return;
        }
        ScreenPoint point = mMapView.worldToScreen(placemark.getGeometry());
        Integer val = (Integer) valueAnimator.getAnimatedValue();

        // Screen y shrinks by the step: lift values 0, 12, 30 move the pin up 12 then 18 px, 30 px
        // in all, before the point is converted back to world coordinates.
        Point cameraCoordinates = mMapView.screenToWorld(new ScreenPoint(point.getX(), point.getY() - (val - mPrevVal)));

        // If the screen point maps to no world point the placemark stays put, but mPrevVal still
        // advances, so that step is lost.
        if (cameraCoordinates != null)
            placemark.setGeometry(cameraCoordinates);
        mPrevVal = val;
    }

    public void removeFromMap() {
        ThreadUtils.runInUi(() -> mMapView.removePin(this));
    }

    @Override
    public void setPlacemark(PlacemarkMapObject placemark) {
        super.setPlacemark(placemark);
        // Lift distance comes from a dimension resource read through the current view's context,
        // played over 200 ms with acceleration.
        mMoveUpAnimation = ValueAnimator.ofInt(0, fetchPinLiftHeight());
        mMoveUpAnimation.setDuration(200);
        mMoveUpAnimation.setInterpolator(new AccelerateInterpolator());
    }

    private int fetchPinLiftHeight() {
        return getView().getContext().getResources().getDimensionPixelSize(R.dimen.service_pin_animation_value);
    }

    public void setTextWithInvalidation(Context context, String text) {
        ThreadUtils.runInUi(() -> {
            setupViewWithNewTitle(context, text);
            repaintPlacemark();
        });
    }

    private void setupDefaultPinView(Context context, String text) {
        // A titled view is built anew on each title change, while the plain view below is inflated
        // once and reused.
        mDefaultPinView = createDefaultPinView(context, R.layout.workspace_map_service_pin_content);
        TextView titleTextView = (TextView) mDefaultPinView.findViewById(R.id.title);
        titleTextView.setText(text);
    }

    private void setupPinWithoutTextIfEmpty(Context context) {
        if (mPinWithoutText == null) {
            mPinWithoutText = LayoutInflater.from(context).inflate(R.layout.workspace_map_service_pin, null);
        }
    }

    private void setupViewWithNewTitle(Context context, String text) {
        // The title is stored before a view is chosen because getView reads it to pick between the
        // two views.
        mTitle = text;
        if (isNotEmpty(text)) {
            setupDefaultPinView(context, text);
        } else {
            setupPinWithoutTextIfEmpty(context);
        }
    }
}
