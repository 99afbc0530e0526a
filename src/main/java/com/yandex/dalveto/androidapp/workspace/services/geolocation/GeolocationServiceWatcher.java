/*
 * Keeps one watch request alive. It subscribes to location updates every 15 s, answers the
 * original request once, and sends each fix on as a change event through
 * GeolocationWatcherRequests. Every 60 s it sends a blocking health check to the sandbox on the io
 * scheduler, and a failed check destroys the watcher. All subscriptions live in one
 * CompositeDisposable: pause clears them, resume starts them again, and destroy ends them for
 * good.
 */
package com.yandex.dalveto.androidapp.workspace.services.geolocation;

import android.location.Location;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.task.workspace.UserInteractor;
import com.yandex.dalveto.androidapp.utils.geolocaiton.GeolocationListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class GeolocationServiceWatcher extends GeolocationListener {

    /**
     * Update interval, in milliseconds, passed to requestLocationUpdates.
     */
    private static final long LOCATION_INTERVAL_IN_MILLIS = 15 * 1000;
    /**
     * Both the delay before the first health check and the period between checks.
     */
    private static final long HEALTH_CHECK_INTERVAL_IN_MILLIS = 60 * 1000;

    /**
     * Holds every subscription and scheduled task this watcher starts, so that pause and destroy
     * can stop them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final GeolocationManager geolocationManager;
    private final GeolocationWatcherRequests watcherRequests;
    private final UserInteractor permissionsRequester;

    private final int accuracy;
    private final long maxAge;
    private final Long timeout;

    private Disposable activeHealthCheckRequest = null;
    private Disposable activeHealthCheckListener = null;
    private Disposable activeLocationListener = null;

    /**
     * Set once the original request has been answered, with success or error. After that, only
     * change events go out.
     */
    private boolean responded = false;


    GeolocationServiceWatcher(int accuracy, long maxAge, Long timeout, GeolocationWatcherRequests watcherRequests, GeolocationManager geolocationManager, UserInteractor permissionsRequester) {
        this.accuracy = accuracy;
        this.maxAge = maxAge;
        this.timeout = timeout;

        this.watcherRequests = watcherRequests;
        this.geolocationManager = geolocationManager;
        this.permissionsRequester = permissionsRequester;

        // Updates and health checks start as soon as the watcher is built. The constructor does
        // not wait for a separate start call.
        startNewLocationListener();
        startNewHealthCheckListener();
    }

    private void dispose(Disposable disposable) {
        // CompositeDisposable.remove disposes whatever it removes. A disposable that is no longer
        // in the set, for example after pause cleared it, is disposed directly unless it already
        // is.
        if (disposable != null && !disposables.remove(disposable) && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void destroy() {
        // Disposing the composite also disposes anything added to it later, so a resume after
        // destroy starts nothing that keeps running.
        disposables.dispose();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The first fix sends the success answer, and every fix, the first included, is then sent
        // as a change event.
        if (!responded) {
            watcherRequests.respondSuccess();
            responded = true;
        }
        watcherRequests.triggerOnChanged(location);
    }

    private void onLocationError(Throwable error) {
        // Only an error before the first answer is reported. Later update errors and a timeout
        // that fires after a fix are ignored. With timeout 5000 and a first fix at 3000 ms, the
        // success goes out at 3000 and the timeout at 5000 does nothing.
        if (!responded) {
            watcherRequests.respondError(error);
            responded = true;
        }
    }

    private JSONObject requestHealthCheckSync() { // blocks until the sandbox responds
        return watcherRequests.requestHealthCheck();
    }

    private void startHealthCheckRequest() {
        dispose(activeHealthCheckRequest);
        // The blocking wait for the sandbox runs on the io scheduler, and its result is delivered
        // on the main thread. A successful reply is ignored, while any failure destroys the whole
        // watcher.
        final Disposable healthCheckRequest = Single
                .fromCallable(new Callable<JSONObject>() {
                    @Override
                    public JSONObject call() {
                        return requestHealthCheckSync();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        destroy();
                    }
                });
        disposables.add(healthCheckRequest);
        activeHealthCheckRequest = healthCheckRequest;
    }

    private void startNewHealthCheckListener() {
        dispose(activeHealthCheckListener);
        // Runs on the main thread, first after 60 s and then every 60 s. Each tick replaces any
        // health check still pending from the previous tick.
        final Disposable healthCheckListener = AndroidSchedulers.mainThread().schedulePeriodicallyDirect(new Runnable() {
            @Override
            public void run() {
                startHealthCheckRequest();
            }
        }, HEALTH_CHECK_INTERVAL_IN_MILLIS, HEALTH_CHECK_INTERVAL_IN_MILLIS, TimeUnit.MILLISECONDS);
        disposables.add(healthCheckListener);
        activeHealthCheckListener = healthCheckListener;
    }

    private void startNewLocationListener() {
        dispose(activeLocationListener);
        final Disposable locationListener = geolocationManager
                .requestLocationUpdates(permissionsRequester, accuracy, maxAge, LOCATION_INTERVAL_IN_MILLIS)
                .subscribe(new Consumer<Location>() {
                    @Override
                    public void accept(Location location) {
                        onLocationChanged(location);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onLocationError(throwable);
                    }
                });
        disposables.add(locationListener);
        activeLocationListener = locationListener;
        // A one-shot timeout, kept in the composite so that pause cancels it. Resume arms it
        // again, but it has no effect once the request has been answered.
        if (timeout != null) {
            disposables.add(AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    onLocationError(new TimeoutException());
                }
            }, timeout, TimeUnit.MILLISECONDS));
        }
    }

    public void pause() {
        // clear() disposes all subscriptions but leaves the composite usable, so resume can add
        // new ones. The stored active references then point to already-disposed items, which
        // dispose() skips.
        disposables.clear();
    }

    public void resume() {
        startNewLocationListener();
        startNewHealthCheckListener();
    }

}
