/*
 * Puts a primary GeolocationManager in front of an optional fallback. Every request type goes to
 * the primary first and moves to the fallback only after the primary has failed twice. Each public
 * method builds the request from both managers with the same arguments, skipping the fallback when
 * it is null, and passes the pair to combine. The Observable combine holds the retry, the fallback
 * switch and the error reporting, and the Maybe combine reuses it.
 */
package com.yandex.dalveto.androidapp.geolocation;

import android.location.Location;

import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;

import reporting.ErrorReporter;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class CompositeGeolocationManager implements GeolocationManager {

    private final GeolocationManager geolocationManager;
    /**
     * May be null: every method checks it before calling, and combine then substitutes an empty
     * stream.
     */
    private final GeolocationManager fallbackGeolocationManager;

    public CompositeGeolocationManager(GeolocationManager geolocationManager,
                                       GeolocationManager fallbackGeolocationManager) {
        this.geolocationManager = geolocationManager;
        this.fallbackGeolocationManager = fallbackGeolocationManager;
    }

    @Override
    public Observable<Location> requestLocationUpdates(UserInteractor userInteractor, int maxAccuracy,
                                              long minAgeMillis, long intervalMillis) {
        Observable<Location> geolocationManagerRequest =
                geolocationManager.requestLocationUpdates(userInteractor, maxAccuracy, minAgeMillis, intervalMillis);

        // The fallback request is built here, before any failure, but onErrorResumeNext subscribes
        // to it only after the primary's retry has also failed.
        Observable<Location> fallbackRequest = fallbackGeolocationManager == null ?
                null : fallbackGeolocationManager.requestLocationUpdates(userInteractor, maxAccuracy, minAgeMillis,
                intervalMillis);
        return combine(geolocationManagerRequest, fallbackRequest);
    }

    @Override
    public Observable<Location> requestPassiveLocationUpdates(long intervalMillis, float minDistance) {
        Observable<Location> geolocationManagerRequest =
                geolocationManager.requestPassiveLocationUpdates(intervalMillis, minDistance);

        Observable<Location> fallbackRequest = fallbackGeolocationManager == null ?
                null : fallbackGeolocationManager.requestPassiveLocationUpdates(intervalMillis, minDistance);
        return combine(geolocationManagerRequest, fallbackRequest);
    }

    @Override
    public Maybe<Location> requestSingleLocation(UserInteractor userInteractor, int maxAccuracy, long minAgeMillis,
                                               Long expirationMillis) {
        Maybe<Location> geolocationManagerRequest =
                geolocationManager.requestSingleLocation(userInteractor, maxAccuracy, minAgeMillis, expirationMillis);

        Maybe<Location> fallbackRequest = fallbackGeolocationManager == null ?
                null : fallbackGeolocationManager.requestSingleLocation(userInteractor, maxAccuracy, minAgeMillis,
                expirationMillis);
        return combine(geolocationManagerRequest, fallbackRequest);
    }

    @Override
    public Maybe<Location> requestSingleLocationSilently(int maxAccuracy, long minAgeMillis, Long expirationMillis) {
        Maybe<Location> geolocationManagerRequest =
                geolocationManager.requestSingleLocationSilently(maxAccuracy, minAgeMillis, expirationMillis);

        Maybe<Location> fallbackRequest = fallbackGeolocationManager == null ?
                null : fallbackGeolocationManager.requestSingleLocationSilently(maxAccuracy, minAgeMillis,
                expirationMillis);
        // Silent requests also pass a handler that reports with the tag location-silent-request,
        // separate from the composite-geolocation-error report inside combine.
        return combine(geolocationManagerRequest, fallbackRequest)
                .n(it -> {
                    ErrorReporter.report(it, "location-silent-request");
                })
                .H(Maybe.q());
    }

    /**
     * Reuses the Observable combine so single-location requests get the same single retry and
     * fallback; firstElement then ends the result at the first location, or empty if none arrives.
     */
    private Maybe<Location> combine(Maybe<Location> geolocationRequest, Maybe<Location> fallbackRequest) {
        return combine(
                geolocationRequest.T(),
                fallbackRequest == null ? null : fallbackRequest.T()
        ).firstElement();
    }

    private Observable<Location> combine(Observable<Location> geolocationRequest, Observable<Location> fallbackRequest) {
        // With no fallback, a primary that fails twice ends the stream as an empty completion, so
        // no error reaches subscribers or the doOnError report.
        if (fallbackRequest == null) {
            fallbackRequest = Observable.empty();
        }
        return geolocationRequest
                .retry(1)
                .onErrorResumeNext(fallbackRequest)
                .doOnError(error -> ErrorReporter.report(error, "composite-geolocation-error"));
    }
}
