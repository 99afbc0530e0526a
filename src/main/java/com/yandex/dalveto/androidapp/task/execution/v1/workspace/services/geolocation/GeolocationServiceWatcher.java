/*
 * Keeps one geolocation watch running for a sandbox request. The constructor subscribes to
 * location updates and starts a periodic health check, and every fix is forwarded through
 * GeolocationWatcherRequests. The first fix or the first error answers the request once, guarded
 * by responded, and later fixes only trigger change events. All subscriptions live in one
 * CompositeDisposable: pause clears them, resume rebuilds them, and destroy disposes of them for
 * good. destroy also runs when a health check fails.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation;

import android.location.Location;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest;
import com.yandex.dalveto.androidapp.utils.geolocaiton.GeolocationListener;

import callbacks.EmptyCallbacks;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import mainthread.MainThreadSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class GeolocationServiceWatcher extends GeolocationListener {

    private final static long LOCATION_INTERVAL_IN_MILLIS = 15_000L;
    private final static long HEALTH_CHECK_INTERVAL_IN_MILLIS = 60_000L;

    /**
     * Holds every live subscription, including the timeout task, which has no field of its own.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final GeolocationManager geolocationManager;
    private final int accuracy;
    private final long maxAge;
    private final Long timeout;
    private final GeolocationWatcherRequests watcherRequests;

    /**
     * Separate handles let each restart drop only its own previous subscription.
     */
    private Disposable activeHealthCheckRequest = null;
    private Disposable activeHealthCheckListener = null;
    private Disposable activeLocationListener = null;

    private boolean responded = false;

    GeolocationServiceWatcher(
            final int accuracy,
            final long maxAge,
            final Long timeout,
            final GeolocationWatcherRequests watcherRequests,
            final GeolocationManager geolocationManager) {
        this.accuracy = accuracy;
        this.maxAge = maxAge;
        this.timeout = timeout;
        this.watcherRequests = watcherRequests;
        this.geolocationManager = geolocationManager;

        startNewLocationListener();
        startNewHealthCheckListener();
    }

    // Disposes the subscription directly only when it could not be removed from the composite.
    private void dispose(final Disposable subscription) {
        // CompositeDisposable.remove also disposes a subscription it finds. The direct dispose
        // covers a handle already taken out, for example by pause's clear, which skips it when it
        // is already disposed.
        if (subscription != null && !disposables.remove(subscription)) {
            if (!subscription.isDisposed()) {
                subscription.dispose();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first event answers the request. A later timeout or stream error is then
        // ignored by onLocationError.
        if (!responded) {
            watcherRequests.respondSuccess();
            responded = true;
        }

        watcherRequests.triggerOnChanged(location);
    }

    /**
     * Only the first answer is sent, whether it came from a fix, a stream error or the timeout.
     */
    private void onLocationError(Throwable error) {
        if (!responded) {
            watcherRequests.respondError(error);
            responded = true;
        }
    }

    private JSONObject requestHealthCheckSync() throws Exception {
        return watcherRequests.requestHealthCheck();
    }

    private void startHealthCheckRequest() {
        dispose(activeHealthCheckRequest);

        // Runs the blocking health-check call on the io scheduler and comes back to the main
        // thread. The result is discarded, and any exception destroys the whole watcher, which
        // ends location updates too.
        final Disposable newHealthCheckRequest = Single.fromCallable(this::requestHealthCheckSync)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(EmptyCallbacks.emptyConsumer(), throwable -> destroy());
        disposables.add(newHealthCheckRequest);
        activeHealthCheckRequest = newHealthCheckRequest;
    }

    private void startNewHealthCheckListener() {
        dispose(activeHealthCheckListener);

        // The first check runs one minute after start, then one runs every minute.
        final Disposable newHealthCheckListener = MainThreadSchedulers.mainThread()
                .schedulePeriodicallyDirect(this::startHealthCheckRequest, HEALTH_CHECK_INTERVAL_IN_MILLIS, HEALTH_CHECK_INTERVAL_IN_MILLIS, TimeUnit.MILLISECONDS);
        disposables.add(newHealthCheckListener);
        activeHealthCheckListener = newHealthCheckListener;
    }

    private void startNewLocationListener() {
        dispose(activeLocationListener);

        final Disposable newLocationListener = geolocationManager.locationUpdates(
                GeolocationRequest.builder()
                        .locationAccuracy(accuracy)
                        .locationLifetime(maxAge)
                        .locationUpdatesIntervalBalanced()
                        .build())
                .subscribe(this::onLocationChanged, this::onLocationError);
        disposables.add(newLocationListener);
        activeLocationListener = newLocationListener;
        // The timeout counts from each start, so resume starts a new one. If a fix has already
        // answered, the TimeoutException it raises is dropped.
        if (timeout != null) {
            disposables.add(MainThreadSchedulers.mainThread()
                    .scheduleDirect(() -> onLocationError(new TimeoutException()), timeout, TimeUnit.MILLISECONDS));
        }
    }

    public void destroy() {
        // A disposed CompositeDisposable also disposes anything added to it later, so after
        // destroy a resume cannot bring the watch back.
        disposables.dispose();
    }

    public void pause() {
        // clear disposes all subscriptions but leaves the composite usable, which resume needs.
        disposables.clear();
    }

    public void resume() {
        // Each helper first disposes its old handle, which pause has already disposed.
        startNewLocationListener();
        startNewHealthCheckListener();
    }
}
