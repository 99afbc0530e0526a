/*
 * Turns Android LocationManager updates into Rx streams filtered by accuracy and age. The
 * interactive path asks UserInteractor for the fine-location permission, lists every provider,
 * checks each one and asks for a location settings fix when it is off, and only then starts
 * listening. The silent path checks the permission itself, keeps only providers already enabled
 * and never prompts. Both end in the list overload, which emits an acceptable last-known fix first
 * and then merged live updates. Listeners are registered on the main thread per subscription and
 * removed when the stream ends or is disposed.
 */
package com.yandex.dalveto.androidapp.geolocation.internal;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.LocationFilters;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.ServiceUtils;
import com.yandex.dalveto.androidapp.utils.geolocaiton.GeolocationListener;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class InternalGeolocationManager implements GeolocationManager {
    /**
     * Interval between live updates for requestSingleLocation: 5 × 1000 = 5000 ms.
     */
    private static final long INTERNAL_UPDATES_INTERVAL_IN_MILLIS = 5 * 1000;

    private final LocationManager locationManager;
    private final Permissions permissions;

    public InternalGeolocationManager(Context context, Permissions permissions) {
        locationManager =
                ServiceUtils.getSystemService(
                        context,
                        Context.LOCATION_SERVICE,
                        LocationManager.class);
        this.permissions = permissions;
    }

    /**
     * Takes the first location from the interactive stream; firstElement disposes the stream after
     * it, which removes every provider's listener, and a stream that completes with no item gives
     * an empty Maybe.
     */
    @Override
    public Maybe<Location> requestSingleLocation(
            final UserInteractor userInteractor,
            final int minAccuracyInMeters,
            final long maxAgeInSeconds,
            Long approxTimeoutMillis) {

        return requestLocationUpdates(
                userInteractor, minAccuracyInMeters, maxAgeInSeconds, INTERNAL_UPDATES_INTERVAL_IN_MILLIS
        ).firstElement();
    }

    /**
     * Silent variant: no permission request and no settings prompt; disabled providers are
     * dropped, and a minTimeInterval of 0 asks for updates as often as each provider gives them.
     */
    @Override
    public Maybe<Location> requestSingleLocationSilently(
            int minAccuracyMeters,
            long maxAgeSeconds,
            Long approxTimeoutMillis) {
        return Single.fromCallable(() -> permissions.checkSelfPermission(ACCESS_FINE_LOCATION))
                .flatMapMaybe(granted -> {
                    if (granted) {
                        return getAllProviders()
                                .flatMapObservable(Observable::fromIterable)
                                .filter(locationManager::isProviderEnabled)
                                .toList()
                                .flatMapObservable(providers -> requestLocationUpdates(providers, minAccuracyMeters, maxAgeSeconds, 0L))
                                .firstElement();
                    } else {
                        return Maybe.q();
                    }
                });
    }

    /**
     * Uses the passive provider, so it only sees fixes that other requests cause; unlike the other
     * paths it applies no accuracy or age filter and emits no last-known fix.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Observable<Location> requestPassiveLocationUpdates(
            long minTimeInMillis,
            float minDistanceInMeters) {
        return requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER, minTimeInMillis, minDistanceInMeters);
    }

    @Override
    public Observable<Location> requestLocationUpdates(
            UserInteractor userInteractor,
            int minAccuracyInMeters,
            long maxAgeInSeconds,
            long minTimeInterval) {

        // The permission request must complete before providers are listed; toList then waits
        // until every provider has gone through enableProviderForced, so live updates start only
        // after all prompts are done.
        return
                userInteractor.requestUndeclinable(ACCESS_FINE_LOCATION)
                        .andThen(getAllProviders())
                        .flatMapObservable(Observable::fromIterable)
                        .flatMapSingle(s -> enableProviderForced(userInteractor, s))
                        .toList()
                        .flatMapObservable(list ->
                                requestLocationUpdates(
                                        list,
                                        minAccuracyInMeters,
                                        maxAgeInSeconds,
                                        minTimeInterval
                                )
                        );
    }

    /**
     * Fails with ProviderDisabledException when the provider is off; enableProviderForced tells
     * that case apart from other errors by this type.
     */
    private Completable checkEnabled(final String providerName) {
        return
                Completable.t(() -> {
                    if (locationManager.isProviderEnabled(providerName)) {
                        return Completable.n();
                    } else {
                        return Completable.error(new ProviderDisabledException());
                    }
                })
                        .R(Schedulers.computation());
    }

    /**
     * A ProviderDisabledException from the first check is replaced by a location settings request,
     * while requestLocationSettingsIfDisabled passes other errors on; on success the provider name
     * is emitted for the list.
     */
    private Single<String> enableProviderForced(UserInteractor userInteractor, final String providerName) {
        return checkEnabled(providerName)
                .onErrorResumeNext(e -> requestLocationSettingsIfDisabled(userInteractor, e))
                .h(checkEnabled(providerName))
                .O(ProviderDisabledException.class::isInstance)
                .andThen(Single.just(providerName));
    }

    private CompletableSource requestLocationSettingsIfDisabled(UserInteractor userInteractor, Throwable e) {
        if (e instanceof ProviderDisabledException) {
            return userInteractor.requestLocationSettingsFix();
        } else {
            return Completable.error(e);
        }
    }

    /**
     * Returns every provider, enabled or not, so each caller filters or prompts on its own.
     */
    private Single<List<String>> getAllProviders() {
        return Single
                .fromCallable(locationManager::getAllProviders)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * A matching last-known fix, if any, is emitted once before live updates, and the live streams
     * of all providers are merged. The last-known lookup scans the whole providers list once.
     */
    private Observable<Location> requestLocationUpdates(
            List<String> providers,
            int minAccuracyInMeters,
            long maxAgeInSeconds,
            long minTimeInterval) {

                // concat subscribes to the live streams only after the last-known lookup finishes.
                // With an empty providers list both parts are empty and the stream completes with
                // no item, so requestSingleLocation yields an empty Maybe.
                return Observable.concat(
                        getLastKnownLocationRx(providers, minAccuracyInMeters, maxAgeInSeconds).toObservable(),
                        Observable.fromIterable(providers)
                                .flatMap(provider ->
                                        requestLocationUpdates(provider, minAccuracyInMeters, maxAgeInSeconds, minTimeInterval)
                                )
                );
    }

    @SuppressLint("MissingPermission")
    private Observable<Location> requestLocationUpdates(
            String provider,
            int minAccuracyInMeters,
            long maxAgeInSeconds,
            long minTimeInterval) {

        // A minDistance of 0 makes updates depend on time only; the accuracy and age filter then
        // drops unfit fixes.
        return requestLocationUpdates(provider, minTimeInterval, 0)
                .compose(LocationFilters.filter(minAccuracyInMeters, maxAgeInSeconds)); // filter by location params
    }

    @SuppressLint("MissingPermission")
    private Observable<Location> requestLocationUpdates(
            final String provider,
            final long minTimeInterval,
            final float minDistance) {
        // defer registers a fresh listener for every subscriber; subscribing on the main thread
        // gives LocationManager a Looper thread for its callbacks, and delivery then moves to io.
        return
                Observable.defer(() -> requestLocationUpdatesInner(provider, minTimeInterval, minDistance))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    @SuppressLint("MissingPermission")
    private Observable<Location> requestLocationUpdatesInner(
            final String provider,
            final long minTimeInterval,
            final float minDistance) {

        // Each subscription gets its own subject and listener, so disposing one stream leaves the
        // others registered.
        PublishSubject<Location> subject = PublishSubject.create();

        final LocationListener listener = locationListener(subject::onNext);
        locationManager.requestLocationUpdates(provider, minTimeInterval, minDistance, listener);

        // doFinally removes the listener on completion, error or dispose, and unsubscribeOn moves
        // a dispose to the main thread, where the listener was registered.
        return subject
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> locationManager.removeUpdates(listener))
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    /**
     * Adapts a Consumer to a listener; only location changes are forwarded.
     */
    private GeolocationListener locationListener(final Consumer<Location> onLocationChangeHandler) {
        return new GeolocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onLocationChangeHandler.consume(location);
            }
        };
    }

    /**
     * A null result becomes an empty Maybe, so no last-known fix is emitted.
     */
    private Maybe<Location> getLastKnownLocationRx(final List<String> providers, final int minAccuracy, final long maxAge) {
        return Maybe
                .fromCallable(() -> findAppropriateLastKnownLocation(providers, minAccuracy, maxAge))
                .M(Schedulers.computation());
    }

    @SuppressLint("MissingPermission")
    private Location findAppropriateLastKnownLocation(List<String> providers, int minAccuracy, long maxAge) {
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                boolean actual = LocationFilters.testAgeLessThen(location, maxAge);
                boolean accuracyGood = LocationFilters.testAccuracyLessThen(location, minAccuracy);
                if (accuracyGood && actual) {
                    return location;
                }
            }
        }
        return null;
    }

    /**
     * Private marker for a disabled provider, used only to choose between prompting the user and
     * passing an error on.
     */
    private static class ProviderDisabledException extends Exception {
    }
}
