/*
 * Loads the user's notification preferences from the model and pushes them to the view each time
 * the screen resumes, or when a transports editor is cancelled with a pending submit. A successful
 * load hands the list to the view, hides the no-connection state and stops any network watcher. A
 * connectivity failure shows the no-connection state and subscribes to network state, so the load
 * is retried when the device reconnects. Other failures go to the standard error handlers. The
 * networkStateSubscription field is the state shared between the load path and the retry path.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main;

import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

import com.uber.autodispose.aa;
import com.uber.autodispose.w;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.b.ab;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.b.t;

import java.util.List;

public final class NotificationsPresenterImpl implements NotificationsPresenter {

    private final NotificationsView view;
    private final NotificationsModel model;
    private final StandardErrorHandlers errorHandlers;

    /**
     * Watches for connectivity after a connection failure. It is null until the first such failure
     * and is disposed on the next successful load. It is replaced only once disposed, so at most
     * one watcher exists at a time.
     */
    private Disposable networkStateSubscription;

    public NotificationsPresenterImpl(NotificationsView view,
                                      WorkerComponent injector) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(injector, "injector");
        this.view = view;
        this.model = new NotificationsModelImpl(injector);
        // The error handlers render through the view's standard errors view, so the view must be
        // able to supply it while this constructor runs.
        this.errorHandlers = new StandardErrorHandlers(this.view.getStandardErrorsView());
    }

    @Override
    public void onViewResumed() {
        // Every resume reloads, so preferences changed elsewhere show up when the screen returns.
        fetchNotificationPrefs();
    }

    @Override
    public void onTransportViewCanceled(boolean submitPending) {
        // Only a cancellation with a pending submit triggers a reload; a plain cancel leaves the
        // shown list as it is.
        if (submitPending) {
            fetchNotificationPrefs();
        }
    }

    /**
     * Does nothing if no watcher has been created yet.
     */
    private void cancelNetworkStateSubscription() {
        if (networkStateSubscription != null) {
            networkStateSubscription.dispose();
        }
    }

    private void fetchNotificationPrefs() {
        // Load with the loading switcher, deliver on the main thread, bound to the view lifecycle
        ((aa) model.fetch()
                .compose(view.getLoadingViewSwitcher().asSingleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .a((ab) view.bindToLifecycle()))
                .a(new Consumer<List<Notification>>() {
                    @Override
                    public final void accept(List<Notification> it) {
                        view.onNewNotificationsSettings(it);
                        view.hideNoConnection();
                        // Stopping the watcher here means a later reconnect does not start
                        // another, redundant load.
                        cancelNetworkStateSubscription();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // The throwable is cast to the app exception so its code can be checked
                        // against the connectivity category. Any other code goes to the generic
                        // handlers, tagged with the fetch-preferences error.
                        DalvetoAppException e = DalvetoAppException.Companion.cast(it);
                        if (ErrorCategory.CONNECTIVITY_ERRORS.contains(e.getCode())) {
                            view.showNoConnection();
                            scheduleFetchOnNetworkStateChange();
                        } else {
                            errorHandlers.handle(it, InteractorError.FETCH_NOTIFICATION_PREFS);
                        }
                    }
                });
    }

    private void scheduleFetchOnNetworkStateChange() {
        // A repeated connectivity failure while a watcher is still live does not add a second one.
        if (networkStateSubscription == null || networkStateSubscription.isDisposed()) {
            // Refetch as soon as the network becomes connected
            networkStateSubscription = ((w) model.observeNetworkState()
                    .c(new Predicate<com.a.b.a.a.a.a_2>() {
                        @Override
                        public final boolean test(com.a.b.a.a.a.a_2 t) {
                            Intrinsics.checkParameterIsNotNull(t, "it");
                            // Only states that reach CONNECTED pass; connecting or disconnected
                            // states are ignored.
                            return t.b() == NetworkInfo.State.CONNECTED;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .a((t) view.bindToLifecycle()))
                    .a(new Consumer<com.a.b.a.a.a.a_2>() {
                        @Override
                        public final void accept(com.a.b.a.a.a.a_2 t) {
                            // Each connected event reloads. If that load fails again with a
                            // connectivity error, the existing watcher is kept; on success it is
                            // disposed.
                            fetchNotificationPrefs();
                        }
                    });
        }
    }
}
