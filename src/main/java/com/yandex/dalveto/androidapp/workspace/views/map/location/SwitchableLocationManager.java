/*
 * Wraps a LocationManager behind an enabled flag: every public operation runs through doIfEnabled
 * and has an effect only while the flag is set. disable() suspends and unsubscribes first, then
 * clears the flag, so those two calls still reach the manager. Nothing sets the flag again.
 * Subscribing also requires fine-location permission.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.mapkit.location.FilteringMode;
import com.yandex.mapkit.location.LocationListener;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Wrapper around {@link LocationManager} that can be switched off: after {@link #disable()}
 * all further calls are ignored.
 */
public class SwitchableLocationManager {
    private final LocationManager locationManager;
    private final LocationListener locationListener;

    private boolean isEnabled = true;

    public SwitchableLocationManager(@NonNull final LocationManager locationManager,
                                     @NonNull final LocationListener locationListener) {
        this.locationManager = locationManager;
        this.locationListener = locationListener;
    }

    private void doIfEnabled(@NonNull final Consumer<LocationManager> op) {
        if (locationManager != null && isEnabled) {
            op.consume(locationManager);
        }
    }

    public void disable() {
        suspend();
        unsubscribe();
        // The flag has to be cleared last; clearing it earlier would turn the suspend and
        // unsubscribe calls above into no-ops.
        isEnabled = false;
    }

    public void resubscribeForLocationUpdates(@NonNull final Context context) {
        doIfEnabled(locationManager -> {
            // Without the permission the call silently does nothing.
            if (PermissionsUtils.checkSelfPermission(context, ACCESS_FINE_LOCATION)) {
                // Zero interval, zero distance, no pauses and filtering OFF ask for every raw
                // update; ProxyLocationListener can do its own filtering.
                final double timeIntervalSec = 0.0;
                final long minDistanceM = 0;
                final double minTimeIntervalSec = 0.0;
                final boolean usePauses = false;

                // Drops the listener's earlier subscription first, so a repeated call replaces it
                // with the settings below.
                locationManager.unsubscribe(locationListener);
                locationManager.subscribeForLocationUpdates(timeIntervalSec,
                        minDistanceM,
                        minTimeIntervalSec,
                        usePauses,
                        FilteringMode.OFF,
                        locationListener);
            }
        });
    }


    public void resume() {
        doIfEnabled(LocationManager::resume);
    }

    public void suspend() {
        doIfEnabled(LocationManager::suspend);
    }

    public void unsubscribe() {
        doIfEnabled(locationManager -> locationManager.unsubscribe(locationListener));
    }
}
