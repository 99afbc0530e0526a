/*
 * Completable-based Google services checks; ActivityGoogleServicesProblemsSolver implements both
 * variants with different re-check rules.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

import io.reactivex.Completable;

public interface GoogleServicesProblemsSolver {
    Completable checkGoogleServicesOnce();
    Completable checkGoogleServicesUndeclinable();
}
