/*
 * Drives the geo-push notification settings screen. The injected interactors provide experiment
 * limits and saving, and user edits go into a NotificationGeoPushModel seeded from the incoming
 * notification. On back press the model's changes, if any, are saved and the view is closed with
 * either the updated notification or a cancel result. All Rx work is collected in one
 * CompositeDisposable that onDestroyView clears, and results are delivered on the Android main
 * thread.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

internal class NotificationGeoPushPresenterImpl(
    private val view: NotificationGeoPushView,
    injector: WorkerComponent,
    private val notification: Notification.GeoPushNotification
) : NotificationGeoPushPresenter {

    @Inject
    lateinit var geoNotificationsInteractor: GeoNotificationsInteractor

    @Inject
    lateinit var experimentsInteractor: ExperimentsInteractor

    private val subscriptions: CompositeDisposable = CompositeDisposable()

    private val errorHandlers = StandardErrorHandlers(view.standardErrorsView)

    private val model: NotificationGeoPushModel

    /**
     * Injection fills the lateinit interactors. It has to run before any lifecycle callback uses
     * them.
     */
    init {
        injector.inject(this)
        model = NotificationGeoPushModelImpl(notification.notificationProperties)
    }

    override fun onViewCreated() {
        // A default upper bound is shown right away. The experiment value replaces it once it
        // loads, and a load error leaves the default in place.
        view.setupMaxMinPrice(GeoPushExperimentParameters.MAX_PRICE_DEFAULT_VALUE)

        experimentsInteractor.loadGeoExperimentParams()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.setupMaxMinPrice(it.maxPrice)
                }, {
                    errorHandlers.handle(it, SandboxErrorCode.LOAD_GEO_PUSH_EXPERIMENT_PARAMS)
                })
                .addTo(subscriptions)
    }

    /**
     * Three outcomes: no changes gives an empty Maybe and a cancel without a pending submission; a
     * successful save shows a toast and returns the updated notification; a failure goes to the
     * error handlers and the screen stays open.
     */
    override fun onBackPressed() {
        saveGeoNotification(
                notification,
                model.getGeoPushPropertiesChanges()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            errorHandlers.handle(it, SandboxErrorCode.SAVE_GEO_PUSH_SETTING)
                        },
                        onComplete = {
                            view.finishWithCancel(false)
                        },
                        onSuccess = {
                            view.showTransportsSavedToast()
                            view.finishWithResult(it)
                        }
                )
                .addTo(subscriptions)
    }

    override fun onDestroyView() {
        // clear disposes any pending load or save, so no callback reaches a destroyed view, and it
        // keeps the container reusable for a later onViewCreated.
        subscriptions.clear()
    }

    private fun saveGeoNotification(
            notification: Notification.GeoPushNotification,
            geoPushChanges: GeoPushNotificationProperties?
    ): Maybe<Notification.GeoPushNotification> {

        // With no edits there is nothing to save, so the interactor is never called.
        if (geoPushChanges == null) {
            return Maybe.empty()
        }

        // The save completes with no value, so toSingleDefault emits the saved properties on
        // completion. map then wraps them into a copy of the original notification.
        return geoNotificationsInteractor.saveGeoPushNotificationProperties(geoPushChanges)
                .toSingleDefault(geoPushChanges)
                .map {
                    notification.copy(notificationProperties = it)
                }
                .toMaybe()
    }

    override fun notificationFrequencyChanged(frequency: NotificationFrequency) {
        model.updateGeoPushFrequency(frequency)
    }

    override fun notificationMinPriceChanged(minPrice: Int) {
        model.updateGeoPushMinPrice(minPrice)
    }

    override fun notificationTypeChanged(type: NotificationType) {
        model.updateGeoPushType(type)
    }

}
