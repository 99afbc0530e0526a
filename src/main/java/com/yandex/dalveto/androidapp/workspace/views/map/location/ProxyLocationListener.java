/*
 * Filters location updates before passing them to the wrapped listener, and fills in missing
 * fields on the way. Each non-null update restarts a one-minute timer; if it fires, null is
 * forwarded. An update much less accurate than the last forwarded one is held back and a 30-second
 * timer starts. A better update that arrives first cancels the timer and is forwarded; otherwise
 * the newest held update is forwarded when the timer fires. currentLocation always mirrors the
 * last value forwarded, and the accuracy comparison measures against it.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationListener;
import com.yandex.mapkit.location.LocationStatus;
import com.yandex.dalveto.androidapp.utils.OneShotDelayTimer;

import static com.yandex.dalveto.androidapp.workspace.views.map.location.LocationConstants.GOOD_LOCATION_EXPIRY_TIMER_MS;
import static com.yandex.dalveto.androidapp.workspace.views.map.location.LocationConstants.LOCATION_ACCURACY_GPS;
import static com.yandex.dalveto.androidapp.workspace.views.map.location.LocationConstants.TOO_LONG_WITHOUT_LOCATION_TIMER_MS;
import static com.yandex.dalveto.androidapp.workspace.views.map.location.LocationConstants.UNKNOWN_ACCURACY;
import static com.yandex.dalveto.androidapp.workspace.views.map.location.LocationConstants.UNKNOWN_ALTITUDE;
import static com.yandex.dalveto.androidapp.workspace.views.map.location.LocationConstants.UNKNOWN_HEADING;
import static com.yandex.dalveto.androidapp.workspace.views.map.location.LocationConstants.UNKNOWN_SPEED;

/**
 * Прокси для {@link LocationListener}:
 * 1. Заполняет отсутствующие параметры геолокации значениями по умолчанию:
 * {@link ProxyLocationListener#ensureGoodLocation(Location)}
 * 2. Если новая геолокация намного хуже предыдущей, придерживает её и передаёт только после
 * истечения таймера, если лучшей так и не пришло.
 * Использует: {@link ProxyLocationListener#isPrevLocationMuchBetter(Location)}
 * 3. Если геолокаций слишком долго нет, передаёт null.
 */
public class ProxyLocationListener implements LocationListener {
    @NonNull
    private final LocationListener proxiedListener;

    @NonNull
    private final OneShotDelayTimer tooLongWithoutLocationTimer;

    @NonNull
    private final OneShotDelayTimer waitForGoodLocationTimer;

    /**
     * Newest held-back update. Each further poor update overwrites it, so the wait timer forwards
     * the latest one. It is not cleared when a good update is forwarded.
     */
    @Nullable
    private Location worseButLastLocation;

    /**
     * Set only through updateLastLocation. After the silence timer forwards null, the next update
     * counts as a first update and is accepted.
     */
    @Nullable
    private Location currentLocation;

    public ProxyLocationListener(@NonNull final LocationListener locationListener) {
        this.proxiedListener = locationListener;

        // Both timers report through updateLastLocation, so currentLocation stays in step with
        // what the proxied listener last received.
        tooLongWithoutLocationTimer = new OneShotDelayTimer(TOO_LONG_WITHOUT_LOCATION_TIMER_MS, () -> updateLastLocation(null));
        waitForGoodLocationTimer = new OneShotDelayTimer(GOOD_LOCATION_EXPIRY_TIMER_MS, () -> updateLastLocation(ensureGoodLocation(worseButLastLocation)));
    }

    private boolean anyLocationParameterIsNull(@NonNull final Location location) {
        return location.getAltitude() == null || location.getAccuracy() == null || location.getHeading() == null;
    }

    @NonNull
    private Location ensureGoodLocation(@NonNull final Location worseButLastLocation) {
        // A copy is built only when accuracy, altitude or heading is null. Altitude accuracy and
        // speed get defaults only inside that copy, so a location missing just its speed is passed
        // on unchanged.
        if (anyLocationParameterIsNull(worseButLastLocation)) {
            return new Location(worseButLastLocation.getPosition(),
                    (worseButLastLocation.getAccuracy() == null) ? UNKNOWN_ACCURACY : worseButLastLocation.getAccuracy(),
                    (worseButLastLocation.getAltitude() == null) ? UNKNOWN_ALTITUDE : worseButLastLocation.getAltitude(),
                    (worseButLastLocation.getAltitudeAccuracy() == null) ? UNKNOWN_ACCURACY : worseButLastLocation.getAltitudeAccuracy(),
                    (worseButLastLocation.getHeading() == null) ? UNKNOWN_HEADING : worseButLastLocation.getHeading(),
                    (worseButLastLocation.getSpeed() == null) ? UNKNOWN_SPEED : worseButLastLocation.getSpeed(),
                    worseButLastLocation.getIndoorLevelId(),
                    worseButLastLocation.getAbsoluteTimestamp(),
                    worseButLastLocation.getRelativeTimestamp());
        }
        return worseButLastLocation;
    }

    private boolean isPrevLocationMuchBetter(final Location location) {
        if (currentLocation == null) {
            return false; // первая геолокация принимается по умолчанию
        }
        // A missing accuracy is treated as much worse, so such an update is held back rather than
        // forwarded at once.
        if (location.getAccuracy() == null) {
            return true;
        }
        // Example: last accuracy 40 m gives a threshold of 40·π ≈ 125.7 m. A new value of 130 m is
        // held; 110 m is forwarded because it is not above 125.7. With last accuracy 20 m
        // (threshold 62.8), 90 m is still forwarded because it does not exceed 100 m.
        return location.getAccuracy() > currentLocation.getAccuracy() * Math.PI
                && location.getAccuracy() > LOCATION_ACCURACY_GPS; // чтобы достаточно точные значения не отбрасывались
    }

    private void updateLastLocation(@Nullable final Location location) {
        currentLocation = location;
        proxiedListener.onLocationUpdated(location);
    }

    @Override
    public void onLocationUpdated(@NonNull final Location worseButLastLocation) {
        if (worseButLastLocation == null) {
            return;
        }
        // Cancelling then starting restarts the one-minute countdown on every update, whether it
        // is held or forwarded.
        tooLongWithoutLocationTimer.cancel();
        tooLongWithoutLocationTimer.start();
        if (isPrevLocationMuchBetter(worseButLastLocation)) {
            // The timer is not restarted by later poor updates, so the 30 seconds count from the
            // first held one.
            if (!waitForGoodLocationTimer.isStarted()) {
                waitForGoodLocationTimer.start();
            }
            this.worseButLastLocation = worseButLastLocation;
        } else {
            // Cancelling stops a held, worse update from overwriting this better one when the
            // timer would fire.
            if (waitForGoodLocationTimer.isStarted()) {
                waitForGoodLocationTimer.cancel();
            }
            updateLastLocation(ensureGoodLocation(worseButLastLocation));
        }
    }

    /**
     * Status changes are deliberately not passed on to the proxied listener.
     */
    @Override
    public void onLocationStatusUpdated(@NonNull LocationStatus locationStatus) {

    }
}
