package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.databinding.WorkspaceMapPinBinding;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectDragListener;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.runtime.image.ImageProvider;

/**
 * A pin on the task map: a view drawn into the placemark's image, with the title and reward of
 * its data on the accent colour. A pin with a tail points at its place with the tail's tip; one
 * without it, such as an aggregation of tasks, is centred on it.
 */
public abstract class Pin<T extends PinData> implements MapObjectTapListener, MapObjectDragListener {

    private static final PointF TAIL_ANCHOR = new PointF(0.5f, 1f);
    private static final PointF CENTER_ANCHOR = new PointF(0.5f, 0.5f);

    protected final T pinData;
    protected PlacemarkMapObject placemark;

    private final View defaultView;
    private boolean tailVisible = true;

    protected Pin(Context context, T pinData) {
        this.pinData = pinData;
        defaultView = createDefaultPinView(context, R.layout.workspace_task_suite_pin_content);
        setText(defaultView, R.id.title, pinData.getTitle());
        setText(defaultView, R.id.reward_range, pinData.getFormattedReward());
    }

    public T getData() {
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

    /**
     * Binds the pin to the placemark that shows it, which then reports its taps and drags here.
     */
    public void setPlacemark(PlacemarkMapObject toBind) {
        placemark = toBind;
        toBind.addTapListener(this);
        toBind.setDraggable(pinData.isDraggable());
        toBind.setDragListener(this);
    }

    /**
     * The view the placemark shows.
     */
    protected View getView() {
        return defaultView;
    }

    /**
     * The pin's frame with the given content layout inside it.
     */
    protected View createDefaultPinView(Context context, @LayoutRes int contentLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        WorkspaceMapPinBinding pin = WorkspaceMapPinBinding.inflate(inflater);
        inflater.inflate(contentLayout, pin.pinContent, true);
        return pin.getRoot();
    }

    protected int resolveTextColor() {
        return ContextCompat.getColor(defaultView.getContext(), R.color.text_white);
    }

    protected int resolveBackgroundColor() {
        return ContextCompat.getColor(defaultView.getContext(), R.color.new_design_accent_color);
    }

    /**
     * Shows the clock of an assignment in progress on the pin.
     */
    protected void switchClockIndicator(boolean visible) {
        View clock = defaultView.findViewById(R.id.clocks_indicator);
        if (clock != null) {
            clock.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setPinTailVisibility(boolean visible) {
        tailVisible = visible;
    }

    public IconStyle getIconStyle() {
        return new IconStyle(tailVisible ? TAIL_ANCHOR : CENTER_ANCHOR, null, null, null, null, null, null);
    }

    /**
     * Draws the pin's current view, in its current colours, into an image for the placemark.
     */
    public ImageProvider createImageProvider() {
        View view = getView();
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(resolveBackgroundColor()));
        applyTextColor(view, resolveTextColor());

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return ImageProvider.fromBitmap(bitmap);
    }

    /**
     * Draws the pin again on its placemark, after its view or data changed.
     */
    public void repaintPlacemark() {
        if (placemark != null) {
            placemark.setIcon(createImageProvider(), getIconStyle());
        }
    }

    /**
     * A tap on the pin is handled here and goes no further.
     */
    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
        return true;
    }

    @Override
    public void onMapObjectDragStart(@NonNull MapObject mapObject) {
        if (mapObject instanceof PlacemarkMapObject) {
            onMapObjectDragStart((PlacemarkMapObject) mapObject);
        }
    }

    @Override
    public void onMapObjectDrag(@NonNull MapObject mapObject, @NonNull Point point) {
        if (mapObject instanceof PlacemarkMapObject) {
            onMapObjectDrag((PlacemarkMapObject) mapObject, point);
        }
    }

    @Override
    public void onMapObjectDragEnd(@NonNull MapObject mapObject) {
        if (mapObject instanceof PlacemarkMapObject) {
            onMapObjectDragEnd((PlacemarkMapObject) mapObject);
        }
    }

    public void onMapObjectDragStart(@NonNull PlacemarkMapObject mapObject) {
    }

    public void onMapObjectDrag(@NonNull PlacemarkMapObject mapObject, @NonNull Point point) {
    }

    public void onMapObjectDragEnd(@NonNull PlacemarkMapObject mapObject) {
    }

    private static void setText(View root, int id, String text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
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
