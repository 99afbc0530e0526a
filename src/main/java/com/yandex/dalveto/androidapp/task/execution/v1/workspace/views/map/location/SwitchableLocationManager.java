/*
 * Manages the geolocation subscription that feeds fixes into a ProxyLocationListener, gated by an
 * enable flag and a fine-location permission check. Subscriptions live in a CompositeDisposable;
 * clear() disposes them and leaves the container reusable, so the same manager can suspend and
 * resume. Once disable() sets isEnabled to false, resume and resubscribe do nothing, and no method
 * shown sets it back. permissionWasAccessible records whether the last check found permission
 * granted and decides whether resume() repeats the check.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location;

import android.Manifest;
import android.content.Context;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest;

import java.util.function.Consumer;

import androidx.core.content.ContextCompat;
import android.content.pm.PackageManager;

import io.reactivex.disposables.CompositeDisposable;

public class SwitchableLocationManager {

    private final GeolocationManager locationManager;

    private final ProxyLocationListener locationListener;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private boolean isEnabled = true;

    private boolean permissionWasAccessible = false;

    public SwitchableLocationManager(GeolocationManager locationManager, ProxyLocationListener locationListener) {
        this.locationManager = locationManager;
        this.locationListener = locationListener;
    }

    /**
     * Runs the action only when a manager was supplied and the instance is still enabled.
     */
    private void doIfEnabled(Consumer<GeolocationManager> action) {
        if (locationManager != null && isEnabled) {
            action.accept(locationManager);
        }
    }

    public void resubscribeForLocationUpdates(Context context) {
        doIfEnabled(lm -> resubscribeIfPermitted(context, lm));
    }

    private void resubscribeIfPermitted(Context context, GeolocationManager lm) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Clearing first leaves at most the new subscription active.
            subscriptions.clear();
            subscribeForLocationUpdates(lm);
            permissionWasAccessible = true;
        } else {
            permissionWasAccessible = false;
        }
    }

    private void subscribeForLocationUpdates(GeolocationManager lm) {
        // A default request is built; each emitted fix goes straight to the proxy listener.
        subscriptions.add(lm.locationUpdates(GeolocationRequest.builder().build()).subscribe(locationListener::onLocationChanged));
    }

    public void resume(Context context) {
        // Subscribes without a permission check. Because the flag starts false, the first resume
        // also runs the checked path, which clears this subscription and subscribes again only if
        // permission is granted.
        doIfEnabled(this::subscribeForLocationUpdates);
        if (!permissionWasAccessible) {
            resubscribeForLocationUpdates(context);
        }
    }

    public void suspend() {
        subscriptions.clear();
    }

    public void disable() {
        // suspend() and unsubscribe() both clear the subscriptions; unsubscribe() also cancels the
        // listener's pending timers so no stale callback fires after disabling.
        suspend();
        unsubscribe();
        isEnabled = false;
    }

    public void unsubscribe() {
        locationListener.cancelAllTimers();
        subscriptions.clear();
    }
}
