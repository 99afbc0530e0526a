package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectDragListener;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

/**
 * A marker on the map for its PinData. Its view (title, reward and clock indicator on a coloured
 * card) is drawn into the placemark it is bound to; taps on the placemark come here, and drags too
 * while the data is draggable.
 */
public abstract class Pin<P extends PinData> implements MapObjectTapListener {
    protected final P pinData;
    protected PlacemarkMapObject placemark;

    private final Context context;
    private boolean clockIndicatorVisible;
    private boolean pinTailVisible = true;

    private final MapObjectDragListener dragListener = new MapObjectDragListener() {
        @Override
        public void onMapObjectDragStart(@NonNull MapObject mapObject) {
            Pin.this.onMapObjectDragStart((PlacemarkMapObject) mapObject);
        }

        @Override
        public void onMapObjectDrag(@NonNull MapObject mapObject, @NonNull Point point) {
            Pin.this.onMapObjectDrag((PlacemarkMapObject) mapObject, point);
        }

        @Override
        public void onMapObjectDragEnd(@NonNull MapObject mapObject) {
            Pin.this.onMapObjectDragEnd((PlacemarkMapObject) mapObject);
        }
    };

    protected Pin(Context context, P pinData) {
        this.context = context;
        this.pinData = pinData;
    }

    public P getData() {
        return pinData;
    }

    public double getLatitude() {
        return pinData.getLatitude();
    }

    public double getLongitude() {
        return pinData.getLongitude();
    }

    public PlacemarkMapObject getPlacemark() {
        return placemark;
    }

    public void setPlacemark(PlacemarkMapObject placemark) {
        this.placemark = placemark;
        placemark.addTapListener(this);
        placemark.setDraggable(pinData.isDraggable());
        placemark.setDragListener(pinData.isDraggable() ? dragListener : null);
    }

    public ImageProvider createImageProvider() {
        return new ViewProvider(getView());
    }

    /** A pin with a tail points at its place with the tail's tip; one without is centred on it. */
    public IconStyle getIconStyle() {
        PointF anchor = pinTailVisible ? new PointF(0.5f, 1f) : new PointF(0.5f, 0.5f);
        return new IconStyle(anchor, null, null, null, null, null, null);
    }

    /** Draws the pin's view into its placemark again, after the view or the data changed. */
    public void repaintPlacemark() {
        if (placemark != null && placemark.isValid()) {
            placemark.setView(new ViewProvider(getView()), getIconStyle());
        }
    }

    /** The view the placemark shows: the pin card with the data's title and reward. */
    protected View getView() {
        View view = createDefaultPinView(context, R.layout.workspace_task_suite_pin_content);
        setText(view.findViewById(R.id.title), pinData.getTitle());
        setText(view.findViewById(R.id.reward_range), pinData.getFormattedReward());
        view.findViewById(R.id.clocks_indicator).setVisibility(clockIndicatorVisible ? View.VISIBLE : View.GONE);
        return view;
    }

    /** The pin card with the given content inside, in the pin's background and text colours. */
    protected View createDefaultPinView(Context context, @LayoutRes int contentLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup card = (ViewGroup) inflater.inflate(R.layout.workspace_map_pin, null);
        inflater.inflate(contentLayout, card, true);
        card.setBackgroundColor(resolveBackgroundColor());
        applyTextColor(card, resolveTextColor());
        return card;
    }

    protected int resolveBackgroundColor() {
        return ContextCompat.getColor(context, R.color.text);
    }

    protected int resolveTextColor() {
        return ContextCompat.getColor(context, R.color.text_white);
    }

    protected void switchClockIndicator(boolean visible) {
        clockIndicatorVisible = visible;
    }

    protected void setPinTailVisibility(boolean visible) {
        pinTailVisible = visible;
    }

    /** The pin takes the tap, so it goes no further down the map. */
    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
        return true;
    }

    public void onMapObjectDragStart(@NonNull PlacemarkMapObject mapObject) {
    }

    public void onMapObjectDrag(@NonNull PlacemarkMapObject mapObject, @NonNull Point point) {
    }

    public void onMapObjectDragEnd(@NonNull PlacemarkMapObject mapObject) {
    }

    private static void setText(View view, String text) {
        TextView textView = (TextView) view;
        textView.setText(text == null ? "" : text);
        textView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static void applyTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextColor(group.getChildAt(i), color);
            }
        }
    }
}
