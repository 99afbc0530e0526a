/*
 * A map placemark with fixed coordinates that reports taps and drags, tagged with its id, to a
 * MapServicePinListener. Points are sent as latitude/longitude JSON objects. The constructor
 * builds the pin's views and then adds the pin to the map fragment. The pin keeps a titled view
 * and a plain view, and getView picks one by the current title. Title changes and removal are run
 * on the UI thread.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.Pin;
import com.yandex.dalveto.androidapp.tasks.map.pin.MapServicePinData;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import org.json.JSONObject;

import com.yandex.mapkit.geometry.Point;

public class MapServicePin extends Pin<MapServicePinData> {

    private final MapServicePinListener mPinListener;
    private final String mId;
    private final double mLatitude;
    private final double mLongitude;
    private String mTitle;
    private final int mPinTextColor;
    private final MapViewFragment mMapFragment;

    private View mDefaultPinView;
    private View mPinWithoutText;

    public MapServicePin(final String id,
                         final double latitude,
                         final double longitude,
                         final boolean active,
                         @Nullable final String title,
                         final Context viewContext,
                         final MapServicePinListener pinListener,
                         final MapViewFragment mapFragment) {
        // The pin data starts with the constructor coordinates and title.
        super(viewContext,
                new MapServicePinData(latitude, longitude, title, null));

        // The active flag only decides whether the pin can be dragged. The data's own active flag
        // is always set to true.
        getData().setDraggable(active);
        getData().setActive(true);

        mPinListener = pinListener;

        mId = id;
        mLatitude = latitude;
        mLongitude = longitude;

        mMapFragment = mapFragment;

        mPinTextColor = ContextCompat.getColor(viewContext, R.color.text_white);
        // Views are prepared before addPin, so getView has a non-null view from the moment the
        // fragment holds this pin.
        setupViewWithNewTitle(viewContext, title);

        mapFragment.addPin(this);
    }

    public String getId() {
        return mId;
    }

    /**
     * Always the constructor latitude; dragging does not update it.
     */
    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected View getView() {
        if (isNotEmpty(mTitle)) {
            return mDefaultPinView;
        } else {
            return mPinWithoutText;
        }
    }

    @Override
    protected int resolveTextColor() {
        return mPinTextColor;
    }

    @Override
    public void onMapObjectDrag(@NonNull final PlacemarkMapObject mapObject,
                                @NonNull final Point point) {
        mPinListener.onDrag(getId(), pointToJSON(point));
    }

    @Override
    public void onMapObjectDragEnd(@NonNull final PlacemarkMapObject mapObject) {
        mPinListener.onDragEnd(getId());
    }

    @Override
    public void onMapObjectDragStart(@NonNull final PlacemarkMapObject mapObject) {
        // Ignores drag starts from any placemark other than the one bound to this pin. On a match,
        // the placemark is lifted by the dimension service_pin_animation_value and the drag start
        // is reported.
        if (mapObject != placemark) {
            return;
        }
        placemark.lift(fetchPinLiftHeight());
        mPinListener.onDragStart(getId());
    }

    @Override
    public boolean onMapObjectTap(@NonNull final MapObject mapObject,
                                  @NonNull final Point point) {
        mPinListener.onTap(getId(), pointToJSON(point));
        // A draggable pin returns false so the tap also reaches other map handlers. A fixed pin
        // runs the base tap handling and consumes the tap.
        if (getData().isDraggable()) {
            return false;
        } else {
            super.onMapObjectTap(mapObject, point);
            // Прекращаем propagate тапа дальше
            return true;
        }
    }

    public void removeFromMap() {
        ThreadUtils.runInUi(() -> mMapFragment.removePin(this));
    }

    @Override
    public void setPlacemark(final PlacemarkMapObject toBind) {
        super.setPlacemark(toBind);
    }

    /**
     * The title and view are rebuilt and the placemark is repainted together on the UI thread, so
     * repainting always uses the new view.
     */
    public void setTextWithInvalidation(final Context viewContext,
                                        final String newTitle) {
        ThreadUtils.runInUi(() -> {
            setupViewWithNewTitle(viewContext, newTitle);
            repaintPlacemark();
        });
    }

    /**
     * Uses the current view's context, which is the titled or plain view depending on the title.
     */
    private int fetchPinLiftHeight() {
        return getView().getContext().getResources().getDimensionPixelSize(R.dimen.service_pin_animation_value);
    }

    private boolean isNotEmpty(@Nullable final String str) {
        return str != null && !str.isEmpty();
    }

    /**
     * For example, a point at 55.75, 37.62 becomes {"latitude":55.75,"longitude":37.62}.
     */
    private JSONObject pointToJSON(@NonNull final Point point) {
        return new JSONUtils.ObjectBuilder()
                .put("latitude", point.getLatitude())
                .put("longitude", point.getLongitude())
                .build();
    }

    private void setupDefaultPinView(final Context viewContext,
                                     final String title) {
        // Inflated anew on every non-empty title; the plain view, by contrast, is created once and
        // reused.
        mDefaultPinView = createDefaultPinView(viewContext, R.layout.workspace_map_service_pin_content);
        final TextView titleView = mDefaultPinView.findViewById(R.id.title);
        titleView.setText(title);
    }

    private void setupPinWithoutTextIfEmpty(final Context viewContext) {
        if (mPinWithoutText == null) {
            mPinWithoutText = LayoutInflater.from(viewContext).inflate(R.layout.workspace_map_service_pin, null);
        }
    }

    /**
     * A null or empty title picks the plain view. The titled view is kept but not shown while the
     * title stays empty.
     */
    private void setupViewWithNewTitle(final Context viewContext,
                                       final String newTitle) {
        mTitle = newTitle;
        if (isNotEmpty(newTitle)) {
            setupDefaultPinView(viewContext, newTitle);
        } else {
            setupPinWithoutTextIfEmpty(viewContext);
        }
    }
}
