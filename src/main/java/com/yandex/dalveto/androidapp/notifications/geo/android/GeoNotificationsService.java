/*
 * A foreground service that refreshes geofences through the injected geo-notifications interactor
 * and then stops itself. onCreate shows an ongoing notification, attempts injection and records
 * whether it worked. onStartCommand stops at once if injection failed. Otherwise it starts a
 * refresh only when the shared subscription is disposed, so a start that arrives while a refresh
 * is live adds no second one. onDestroy disposes that subscription and removes the foreground
 * notification.
 */
package com.yandex.dalveto.androidapp.notifications.geo.android;

import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.services.ServicesTracker;
import com.yandex.dalveto.androidapp.services.WorkerService;
import com.yandex.dalveto.androidapp.utils.notifications.NotificationBuilderFactory;

import reporting.ErrorReporter;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GeoNotificationsService
    extends WorkerService {
    /**
     * Set once in onCreate. When false, every start command stops the service without doing any
     * work.
     */
    private boolean injectionSuccessful;
    /**
     * Public so the member injector can assign it directly; it stays null until injection runs.
     */
    public GeoNotificationsInteractor interactor;
    private Disposable subscription;
    public GeoNotificationsService() {
        // Starts out already disposed, so the first onStartCommand sees isDisposed() as true and
        // launches the refresh.
        Disposable disposed = Disposables.disposed();
        subscription = disposed;
    }
    
    private final NotificationCompat.Builder initNotificationBuilder() {
        NotificationCompat.Builder builder = NotificationBuilderFactory.getAssignmentBuilder(getApplicationContext());
        builder.setContentTitle(getApplicationContext().getString(R.string.app_name_full));
        builder.setContentText(getApplicationContext().getText(R.string.tasks_nearby_search_description));
        // Zero max and progress with the indeterminate flag show an animated bar that has no fixed
        // value.
        builder.setProgress(0, 0, true);
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.ic_stat_icon_dalveto);
        return builder;
    }
    
    private final void stop() { stopSelf();
    }

    public final GeoNotificationsInteractor getInteractor() {
        GeoNotificationsInteractor geoNotificationsInteractor = interactor;
        if (geoNotificationsInteractor == null) {
            // Throws instead of returning null when injection never set the interactor.
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        return geoNotificationsInteractor;
    }
    
    public IBinder onBind(Intent intent) { return null;
    }


    public void onCreate() {
        // The service goes foreground before injection, so the notification is shown even when
        // injection then fails and the first start command stops the service.
        startForeground(10000, initNotificationBuilder().build());
        this.injectionSuccessful = setupDependencies();
        ServicesTracker.reportServiceCreated("GeoNotificationsWork");
    }
    public void onDestroy() {
        super.onDestroy();
        // Cancels a refresh still running when the service is destroyed.
        subscription.dispose();
        ServicesTracker.reportServiceDestroyed("GeoNotificationsWork");
        // true also removes the ongoing notification that onCreate posted.
        stopForeground(true); }
    
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops the service, yet still returns the superclass's start mode.
        if (!injectionSuccessful) {
            stop();
            return super.onStartCommand(intent, flags, startId);
        }
        if (subscription.isDisposed()) {
            GeoNotificationsInteractor geoNotificationsInteractor = interactor;
            if (geoNotificationsInteractor == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("interactor");
                throw null;
            } Completable completable = geoNotificationsInteractor.refreshGeofences().onErrorResumeNext(BackgroundWorkError.GEO_NOTIFICATIONS_TRACK.wrapCompletable()).doFinally(new Action() {
                    public final void run() {
                        GeoNotificationsService.this.stop();
                    }
                });
            // Any error that still reaches the subscriber is reported, and completion does
            // nothing.
            Disposable disposable = SubscribersKt.subscribeBy(completable, new Function1<Throwable, Unit>() {
                    public Unit invoke(Throwable it) {
                        ErrorReporter.report(it);
                        return Unit.INSTANCE;
                    }
                }, () -> Unit.INSTANCE);
            subscription = disposable;
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
    public final void setInteractor(GeoNotificationsInteractor geoNotificationsInteractor) {
        interactor = geoNotificationsInteractor;
    }
    
    protected void setupWithInjections(WorkerComponent workerComponent) {
        // Fills interactor through the worker component.
        workerComponent.inject(this);
    }
}
