/*
 * Supplies the notification settings screen with its list. Each load zips the model's
 * notifications with the geo push properties into one list, runs it under the view's loading
 * switcher, and delivers it on the main thread. Loads start on resume, on refresh and when a
 * cancelled transport view reports back. Every load subscription goes into one CompositeDisposable
 * that pause clears, so a load still in flight is dropped when the view pauses. Failures go either
 * to a no-connection state or to the standard error handlers.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class NotificationsPresenterImpl(private val view: NotificationsView,
                                 injector: WorkerComponent) : NotificationsPresenter {

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    init {
        // Init blocks and property initializers run in declaration order, so injection happens
        // after subscriptions is created and before model and errorHandlers; the lateinit
        // interactors filled here are read only later, from fetchNotificationPrefs and
        // onNotificationClicked.
        injector.inject(this)
    }

    private val model: NotificationsModel = NotificationsModelImpl(injector)

    @Inject
    internal lateinit var experimentsInteractor: ExperimentsInteractor

    @Inject
    internal lateinit var geoNotificationsInteractor: GeoNotificationsInteractor

    @Inject
    internal lateinit var tipManager: GeoNotificationTipsManager

    private val errorHandlers: StandardErrorHandlers = StandardErrorHandlers(view.standardErrorsView)

    override fun onViewPaused() {
        // clear disposes pending loads but leaves the container usable, so the next resume can add
        // a new subscription to it.
        subscriptions.clear()
    }

    override fun onViewResumed() {
        fetchNotificationPrefs()
    }

    private fun fetchNotificationPrefs() {
        // zip emits only when both sources succeed; an error from either one fails the whole load
        // and goes to the error branch below.
        Single.zip(
                model.fetch(),
                geoNotificationsInteractor.getGeoPushNotificationProperties(),
                BiFunction<List<Notification>, GeoPushNotificationProperties, List<Notification>> { notifications, geoProperties ->
                    ArrayList<Notification>(notifications.size + 1).apply {
                        // The geo entry always comes first. With 3 fetched notifications the list
                        // holds 4.
                        add(Notification.GeoPushNotification(geoProperties))
                        addAll(notifications)
                    }
                })
                .compose(view.loadingViewSwitcher.asSingleTransformer<List<Notification>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onNewNotificationsSettings(it)
                    // A successful load also clears a no-connection state left by an earlier
                    // failure.
                    view.hideNoConnection()
                }, {
                    // Connection failures get the dedicated "no connection" state instead of the common handlers
                    if (ErrorEvent.cast(it).code in ErrorCategory.connectionErrorCodes) {
                        view.showNoConnection()
                    } else {
                        errorHandlers.handle(it, SandboxErrorCode.FETCH_NOTIFICATION_PREFS)
                    }
                })
                .addTo(subscriptions)
    }

    override fun onNotificationClicked(notification: Notification) {
        // Only the geo entry is reported to the tip manager; other notification kinds need nothing
        // here.
        when (notification) {
            is Notification.GeoPushNotification -> tipManager.onGeoNotificationSettingsOpened()
            else -> {}
        }
    }

    override fun onRefresh() {
        fetchNotificationPrefs()
    }

    override fun onTransportViewCanceled(isCanceled: Boolean) {
        // Reloads only when the transport view reports a cancel; a false value leaves the current
        // list as it is.
        if (isCanceled) fetchNotificationPrefs()
    }
}
