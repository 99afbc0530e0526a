package com.yandex.dalveto.androidapp.workspace.views.map.location;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.DrawableUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.workspace.views.map.EmptyMapKitCallback;

/**
 * This controller handles displaying of user point location on map.
 *
 * It moves the placemark to the given location or hides it when the location is unknown.
 */
public final class UserPlacemarkController {
    @NonNull
    private final MapView mapView;

    @NonNull
    private final Animation animation;

    @NonNull
    private final Runnable onPlacemarkShown;

    @Nullable
    private PlacemarkMapObject userPlacemark;

    public UserPlacemarkController(@NonNull final MapView mapView,
                                   @NonNull final Animation animation,
                                   @NonNull final Runnable onPlacemarkShown) {
        this.mapView = mapView;
        this.animation = animation;
        this.onPlacemarkShown = onPlacemarkShown;
    }

    public UserPlacemarkController(@NonNull final MapView mapView, @NonNull final Animation animation) {
        this(mapView, animation, () -> {});
    }

    public UserPlacemarkController(@NonNull final MapView mapView) {
        // Default: smooth animation with a 0.25F duration.
        this(mapView, new Animation(Animation.Type.SMOOTH, 0.25F));
    }

    @Nullable
    public final Point getPosition() {
        // Null while the placemark is hidden, so a stale position is not reported after the
        // location is lost.
        return userPlacemark == null || !userPlacemark.isVisible() ? null : userPlacemark.getGeometry();
    }

    /**
     * If {@code location} is not null, the user placemark is moved there and shown; when the placemark
     * has to be created, {@code onPlacemarkShown} is called.
     *
     * If {@code location} is null, the placemark is hidden.
     */
    public final void moveUserPlacemark(@Nullable final Location location) {
        // The placemark is only touched inside runInUi. The location is captured by the lambda.
        ThreadUtils.runInUi(() -> {
            if (location == null) {
                if (userPlacemark != null) {
                    // Hiding keeps the object, so the next location only moves it and shows it
                    // again.
                    userPlacemark.setVisible(false, animation, EmptyMapKitCallback.INSTANCE);
                }
                return;
            }

            final Point position = location.getPosition();

            // Also recreated when MapKit reports the old object as no longer valid.
            // onPlacemarkShown runs only on creation, not when a hidden placemark is shown again.
            if (userPlacemark == null || !userPlacemark.isValid()) {
                final Bitmap placemarkBitmap =
                        DrawableUtils.getBitmapFromXml(mapView.getContext(), R.drawable.workspace_map_location, true);
                userPlacemark = mapView
                        .getMap()
                        .getMapObjects()
                        .addPlacemark(position, ImageProvider.fromBitmap(placemarkBitmap));
                onPlacemarkShown.run();
            } else {
                userPlacemark.setGeometry(position);
                userPlacemark.setVisible(true, animation, EmptyMapKitCallback.INSTANCE);
            }
        });
    }
}
