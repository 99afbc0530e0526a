/*
 * Filters MapKit camera callbacks down to meaningful moves. Unfinished updates are ignored, and
 * OnReallyChangedListener.onChange fires only when zoom, target or azimuth differ from the last
 * reported position beyond CompareUtils' tolerance; azimuth is skipped when ignoreRotation is set.
 * The first finished update always counts. The reported position is kept in a volatile field and
 * compared against on the next finished update.
 */
package com.yandex.dalveto.androidapp.tasks.map;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.utils.CompareUtils;

import com.yandex.mapkit.geometry.Point;

import wd.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;

public class ReallyCameraPositionChangedListener implements CameraListener {

    private final OnReallyChangedListener onReallyChangedListener;
    private final boolean ignoreRotation;
    /**
     * Last position that triggered onChange, and null until the first finished update. It changes
     * only when a change is reported, so several small moves are each measured against this same
     * baseline and together can exceed the tolerance.
     */
    private volatile CameraPosition previousPositon;

    public ReallyCameraPositionChangedListener(OnReallyChangedListener onReallyChangedListener, boolean ignoreRotation) {
        this.onReallyChangedListener = onReallyChangedListener;
        this.ignoreRotation = ignoreRotation;
    }

    private boolean equals(Point p1, Point p2) {
        return CompareUtils.equalsWithDelta(p1.getLatitude(), p2.getLatitude()) &&
                CompareUtils.equalsWithDelta(p1.getLongitude(), p2.getLongitude());
    }

    private boolean reallyChanged(
            CameraPosition previousPosition,
            @NonNull CameraPosition cameraPosition,
            boolean ignoreRotation,
            boolean hasPreviousPosition) {
        if (previousPosition == null) {
            // first state
            return true;
        }

        // remove sensitive listening if zoom was changed
        boolean sameZoom =
                hasPreviousPosition && CompareUtils.equalsWithDelta(previousPosition.getZoom(), cameraPosition.getZoom());

        // True unless zoom, latitude, longitude and azimuth all match. For example, with
        // ignoreRotation set, a pure rotation passes all three checks, so nothing is reported.
        return not(sameZoom
                && equals(previousPosition.getTarget(), cameraPosition.getTarget())
                && rotationEquals(previousPosition, cameraPosition, ignoreRotation));
    }

    private boolean rotationEquals(
            @NonNull CameraPosition previousPosition,
            @NonNull CameraPosition cameraPosition,
            boolean ignoreRotation) {
        return ignoreRotation || CompareUtils.equalsWithDelta(previousPosition.getAzimuth(), cameraPosition.getAzimuth());
    }

    @Override
    public void onCameraPositionChanged(@NonNull CameraPosition cameraPosition,
                                        @NonNull CameraUpdateReason updateReason,
                                        boolean finished) {
        if (not(finished)) {
            return;
        }

        // The volatile field is read once so that the null check and the comparison use the same
        // snapshot.
        CameraPosition previousPosition = previousPositon;
        boolean hasPreviousPosition = previousPosition != null;

        if (reallyChanged(previousPosition, cameraPosition, ignoreRotation, hasPreviousPosition)) {
            previousPositon = cameraPosition;
            onReallyChangedListener.onChange();
        }
    }

    private boolean not(boolean bool) {
        return !bool;
    }

    public interface OnReallyChangedListener {
        void onChange();
    }
}
