/*
 * Serves locations from the fused location provider through RxLocation. Each user-facing request
 * is wrapped in a fixed preparation chain: ask for ACCESS_FINE_LOCATION through the
 * UserInteractor, check Google services once or undeclinably, then check location settings through
 * GoogleGeolocationSettings. Results pass through LocationFilters, and the last known location is
 * tried before live updates, so a cached fix that is fresh enough is served first. The silent
 * single request only reads the permission state and runs the silent settings check, while passive
 * updates go straight to the provider; createLocationRequest raises intervals to at least 15 s.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.FusedLocation;
import com.patloew.rxlocation.RxLocation;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.LocationFilters;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;

import io.reactivex.Completable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class GoogleServicesGeolocationManager implements GeolocationManager {

    private static final long MIN_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final long MIN_FASTEN_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private final RxLocation rxLocation;
    private final GoogleGeolocationSettings settings;
    private final Permissions permissions;

    GoogleServicesGeolocationManager(Context context, Permissions permissions) {
        this.rxLocation = new RxLocation(context);
        this.settings = new GoogleGeolocationSettings(context, rxLocation);
        this.permissions = permissions;
    }

    @Override
    public Observable<Location> requestLocationUpdates(UserInteractor userInteractor, int maxAccuracy, long minAgeMillis,
                                              long intervalMillis) {
        // Uses the one-shot Google services check; the five-argument overload exposes the
        // undeclinable variant.
        return requestLocationUpdates(userInteractor, maxAccuracy, minAgeMillis, intervalMillis, false);
    }


    @SuppressLint("MissingPermission")
    @Override
    public Observable<Location> requestPassiveLocationUpdates(long intervalMillis, float minDistance) {
        // No permission request or settings check happens here, and the interval is not raised to
        // MIN_INTERVAL_MILLIS.
        return rxLocation.location()
                .updates(createPassiveLocationRequest(intervalMillis, minDistance));
    }

    @SuppressLint("MissingPermission")
    @Override
    public Maybe<Location> requestSingleLocation(UserInteractor userInteractor, int maxAccuracy,
                                               long minAgeMillis, Long expirationMillis) {
        return requestSingleLocation(userInteractor, maxAccuracy, minAgeMillis, expirationMillis, false);
    }

    @Override
    public Maybe<Location> requestSingleLocationSilently(int maxAccuracy, long minAgeMillis, Long expirationMillis) {
        return Single.fromCallable(() ->
                permissions.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION))
                .flatMapMaybe(permissionGranted -> {
                    if (permissionGranted) {
                        // 100: high accuracy priority
                        LocationRequest locationRequest = createLocationRequest(100, null, null, expirationMillis);
                        // Uses checkSilent rather than the dialog-based check, so failing settings
                        // produce no prompt.
                        return settings.checkSilent(locationRequest).i(requestSingleLocation(maxAccuracy, minAgeMillis, locationRequest));
                    } else {
                        return Maybe.q();
                    }
                });
    }

    /**
     * @param undeclinableGoogleServices - if true, Google services are checked with
     *                                   {@link UserInteractor#checkGoogleServicesUndeclinable()},
     *                                   otherwise with {@link UserInteractor#checkGoogleServicesOnce()}.
     */
    @SuppressLint("MissingPermission")
    public Observable<Location> requestLocationUpdates(UserInteractor userInteractor, int maxAccuracy, long minAgeMillis,
                                              long intervalMillis, boolean undeclinableGoogleServices) {
        // 100: high accuracy priority
        final LocationRequest locationRequest = createLocationRequest(100,
                intervalMillis, null, null);

        // One transformer serves both the cached fix and the live stream, so both obey the same
        // accuracy and age limits.
        final ObservableTransformer<Location, Location> locationFilter = LocationFilters.filter(maxAccuracy, minAgeMillis);

        // The chain lists the permission, Google services and settings steps before the location
        // stream. Inside that stream, concat subscribes to live updates only after the filtered
        // last known fix has completed.
        return userInteractor.requestUndeclinable(Manifest.permission.ACCESS_FINE_LOCATION)
                .h(checkGoogleServices(userInteractor, undeclinableGoogleServices))
                .h(settings.checkSettingsOnce(locationRequest))
                .j(Observable.concat(
                        lastLocation(locationFilter),
                        requestLocation().updates(locationRequest).compose(locationFilter)
                ));
    }

    public Maybe<Location> requestSingleLocation(UserInteractor userInteractor, int maxAccuracy,
                                               long minAgeMillis, Long expirationMillis,
                                               boolean undeclinableGoogleServices) {
        // 100: high accuracy priority
        final LocationRequest locationRequest = createLocationRequest(100,
                null, null, expirationMillis);

        // Same preparation chain as requestLocationUpdates, but the request has no interval,
        // carries expirationMillis, and yields at most one location.
        return userInteractor.requestUndeclinable(Manifest.permission.ACCESS_FINE_LOCATION)
                .h(checkGoogleServices(userInteractor, undeclinableGoogleServices))
                .h(settings.checkSettingsOnce(locationRequest))
                .i(requestSingleLocation(maxAccuracy, minAgeMillis, locationRequest));
    }

    private b checkGoogleServices(UserInteractor userInteractor, boolean undeclinable) {
        return undeclinable ? userInteractor.checkGoogleServicesUndeclinable()
                : userInteractor.checkGoogleServicesOnce();
    }

    private Maybe<Location> requestSingleLocation(int maxAccuracy, long minAgeMillis, LocationRequest locationRequest) {
        final ObservableTransformer<Location, Location> locationFilter = LocationFilters.filter(maxAccuracy, minAgeMillis);
        // A cached fix that fails the filter leaves lastLocation empty, which switches to live
        // updates; firstElement then ends at the first accepted fix either way.
        return lastLocation(locationFilter)
                .switchIfEmpty(someLocationFromUpdates(locationFilter, locationRequest))
                .firstElement();
    }

    @SuppressLint("MissingPermission")
    private Observable<Location> lastLocation(ObservableTransformer<Location, Location> locationFilter) {
        return requestLocation()
                .lastLocation()
                .T()
                .compose(locationFilter);
    }

    @SuppressLint("MissingPermission")
    private Observable<Location> someLocationFromUpdates(ObservableTransformer<Location, Location> locationFilter, LocationRequest request) {
        return requestLocation().updates(request)
                .compose(locationFilter)
                .take(1);
    }

    private FusedLocation requestLocation() {
        return rxLocation.location();
    }

    private LocationRequest createPassiveLocationRequest(long intervalMillis, float minDistance) {
        LocationRequest locationRequest = LocationRequest.create();
        // 105: no power priority
        locationRequest.setPriority(105);
        locationRequest.setInterval(intervalMillis);
        locationRequest.setSmallestDisplacement(minDistance);
        return locationRequest;
    }

    private LocationRequest createLocationRequest(int priority, Long intervalMillis,
                                                  Long fastestIntervalMillis, Long expireDuration) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(priority);
        if (expireDuration != null) {
            // The expiration bounds how long the provider keeps serving this request.
            locationRequest.setExpirationDuration(expireDuration);
        }
        if (intervalMillis != null) {
            // Raised to at least MIN_INTERVAL_MILLIS: a requested 5000 ms becomes 15000 ms, while
            // 60000 ms is kept.
            locationRequest.setInterval(Math.max(MIN_INTERVAL_MILLIS, intervalMillis));
        }
        if (fastestIntervalMillis != null) {
            locationRequest.setFastestInterval(Math.max(MIN_FASTEN_INTERVAL_MILLIS, fastestIntervalMillis));
        }
        return locationRequest;
    }
}
