/*
 * Presents the screen for choosing which transports deliver one network notification. Member
 * injection runs in init before the model and error handlers are built, because property
 * initializers and init blocks run in declaration order. Switch changes go to the model. On back
 * press, pending changes are sent through the model's remote update and reported as an analytics
 * event, and the screen then closes with the updated notification. It closes with a cancel instead
 * when nothing changed or a save is already running. The submitPending flag and the subscription
 * container are the state shared between back press and destroy.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import javax.inject.Inject

internal class NotificationTransportsPresenterImpl(
    view: NotificationTransportsView,
    injector: WorkerComponent,
    private val notification: Notification.NetworkNotification
) : NotificationTransportsPresenter {

    private val view = view

    @Inject
    internal lateinit var userManager: UserManager

    @Inject
    internal lateinit var geoNotificationsInteractor: GeoNotificationsInteractor

    @Inject
    internal lateinit var experimentsInteractor: ExperimentsInteractor

    /**
     * True from subscription until the save terminates, so a back press in that window cancels
     * instead of starting a second save.
     */
    private var submitPending = false

    private val subscriptions = CompositeDisposable()

    init {
        injector.inject(this)
    }

    private val model: NotificationTransportsModel = NotificationTransportsModelImpl(injector)
    private var errorHandlers: StandardErrorHandlers = StandardErrorHandlers(view.getStandardErrorsView())

    private fun saveNetworkNotification(
        notification: Notification.NetworkNotification,
        updatedStates: Map<String, Boolean>
    ): Maybe<Notification.NetworkNotification> {
        return model.updateRemote(notification.notification, updatedStates)
            .doOnSuccess {
                // Every TransportType is reported, keyed by its tracking value, and a type absent
                // from updatedStates reports false. For example, {EMAIL=true} gives push=false,
                // message=false, email=true.
                ErrorReporter.report("notification_preferences_updated", mapOf(
                        "type" to notification.notification.lowercase(Locale.ENGLISH),
                        "transports" to TransportType.values().associateBy(
                            { it.trackingValue },
                            { updatedStates[it.fieldName] ?: false }
                        )
                ))
            }
            .map { notification.copy(transports = it) }
            .toMaybe()
    }

    override fun onBackPressed() {
        val updatedTransports = model.updatedNotificationTransports
        if (!submitPending && updatedTransports.isNotEmpty()) {
            saveNetworkNotification(notification, updatedTransports)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.disableUI()
                    submitPending = true
                }
                .doAfterTerminate {
                    view.enableUI()
                    submitPending = false
                }
                .subscribe(
                    { notification ->
                        view.showTransportsSavedToast()
                        view.finishWithResult(notification)
                    },
                    { error -> errorHandlers.handle(error, SandboxErrorCode.SAVE_TRANSPORTS) }
                )
                .addTo(subscriptions)
        } else {
            // Reached when nothing changed or a save is still running, and submitPending tells the
            // view which of the two it was.
            view.finishWithCancel(submitPending)
        }
    }

    override fun onDestroy() {
        // Disposing drops an in-flight save, so its result is never delivered to a destroyed view.
        subscriptions.dispose()
    }

    override fun onNotificationTransportChanged(transport: String, isEnabled: Boolean) {
        model.updateNotificationTranport(transport, isEnabled)
    }
}
