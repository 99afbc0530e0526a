/*
 * Filters raw location fixes before passing them to a NullableLocationListener. Each fix restarts
 * a one-minute timer whose callback forwards null, so the listener learns when fixes stop coming.
 * A fix much worse than the current one is held back and a 30-second timer starts; if no
 * acceptable fix arrives first, the timer's callback forwards the held fix. An acceptable fix
 * cancels that timer and is forwarded at once. currentLocation is the baseline for comparisons.
 * cancelAllTimers() stops both pending callbacks.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location;

import android.location.Location;
import android.location.LocationListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.utils.OneShotDelayTimer;

public class ProxyLocationListener implements LocationListener {

    private final NullableLocationListener proxiedListener;

    private final OneShotDelayTimer tooLongWithoutLocationTimer;

    private final OneShotDelayTimer waitForGoodLocationTimer;

    @Nullable
    private Location currentLocation;

    @Nullable
    private Location worseButLastLocation;

    public ProxyLocationListener(NullableLocationListener proxiedListener) {
        this.proxiedListener = proxiedListener;
        tooLongWithoutLocationTimer = new OneShotDelayTimer(LocationConstants.TOO_LONG_WITHOUT_LOCATION_TIMER_MS, () -> updateLastLocation(null));
        // The lambda reads worseButLastLocation when it runs, so it forwards the latest held fix,
        // not the one present at construction.
        waitForGoodLocationTimer = new OneShotDelayTimer(LocationConstants.GOOD_LOCATION_EXPIRY_TIMER_MS, () -> updateLastLocation(worseButLastLocation));
    }

    /**
     * With no baseline every fix is accepted. Example with current accuracy 20 m: a 70 m fix gives
     * 70 > 62.8 but not > 100, so it is accepted; a 150 m fix passes both tests and is held back.
     */
    private boolean isPrevLocationMuchBetter(@NonNull Location location) {
        if (currentLocation == null) {
            return false;
        }
        // the new location is much less accurate than the previous one and worse than GPS accuracy
        final double factor = Math.PI;
        final boolean isPrevBetter = location.getAccuracy() > factor * currentLocation.getAccuracy();
        final boolean hasLocationPrecisionDegradedForRealworld = location.getAccuracy() > LocationConstants.LOCATION_ACCURACY_GPS;
        return isPrevBetter && hasLocationPrecisionDegradedForRealworld;
    }

    private void updateLastLocation(@Nullable Location location) {
        // After a null from the silence timer the baseline is gone, so the next fix is always
        // accepted.
        currentLocation = location;
        proxiedListener.onLocationUpdated(currentLocation);
    }

    public void cancelAllTimers() {
        tooLongWithoutLocationTimer.cancel();
        waitForGoodLocationTimer.cancel();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Restarting on every fix means null is forwarded only after a full minute with no fixes
        // at all.
        tooLongWithoutLocationTimer.cancel();
        tooLongWithoutLocationTimer.start();
        if (isPrevLocationMuchBetter(location)) {
            // Start only once, so a run of poor fixes does not extend the wait; the 30 seconds
            // count from the first poor fix.
            if (!waitForGoodLocationTimer.isStarted()) {
                waitForGoodLocationTimer.start();
            }
            // Only the most recent poor fix is kept, overwriting earlier ones.
            worseButLastLocation = location;
        } else {
            // An acceptable fix ends the wait, so the held poor fix is never forwarded.
            if (waitForGoodLocationTimer.isStarted()) {
                waitForGoodLocationTimer.cancel();
            }
            updateLastLocation(location);
        }
    }
}
