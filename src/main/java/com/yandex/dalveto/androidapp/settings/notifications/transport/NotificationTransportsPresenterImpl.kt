/*
 * Runs the screen that edits which transports one notification is sent through. On save it reads
 * the switch states from the view, logs analytics events, and sends the states to the model's
 * updateRemote. The result chain ends either by showing a toast and finishing with an updated copy
 * of the notification, or by passing the error to the standard handlers. submitPending is set and
 * cleared from the chain's lambdas, so a back press can tell the view whether a save is in flight.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers

class NotificationTransportsPresenterImpl(
    val view: NotificationTransportsView,
    injector: WorkerComponent,
    private val notification: Notification
) : NotificationTransportsPresenter {

    private val subscriptions = CompositeDisposable()
    val model: NotificationTransportsModel = NotificationTransportsModelImpl(injector)
    /**
     * Errors from the save chain are shown through the view's standard error view.
     */
    private var errorHandlers = StandardErrorHandlers(view.getStandardErrorsView())
    /**
     * True between the lambda that disables the UI and the one that re-enables it; only
     * onBackPressed reads it.
     */
    private var submitPending = false

    override fun onSaveButtonClicked() {
        val notificationsStates = view.getSwitchStates()

        // Locale.ENGLISH keeps lowercasing independent of the device locale, so a type "PUSH" is
        // logged as "push".
        TrackerUtils.trackEvent(
            "notification_transports_switched",
            mapOf("notification_type" to notification.notification.toLowerCase(Locale.ENGLISH))
        )
        // One more event per switch, with the switch key as the parameter name and its state as
        // text; two switches give two events.
        notificationsStates.forEach { mapEntry ->
            TrackerUtils.trackEvent(
                "notification_transports_switched",
                mapOf(mapEntry.key to mapEntry.value.toString())
            )
        }

        add {
            // The lambda below copies the notification with the transports that come back, and the
            // view finishes with that copy.
            model.updateRemote(notification.notification, notificationsStates)
                .e { transports ->
                    notification.copy(transports = transports)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .a(Consumer<Disposable> { view.disableUI(); submitPending = true })
                .a(Action { view.enableUI(); submitPending = false })
                .a(Consumer<Notification> {
                    // This callback and the error callback come after observeOn(mainThread), so
                    // they run on the Android main thread.
                    view.showTransportsSavedToast()
                    view.finishWithResult(it)
                }, Consumer<Throwable> { errorHandlers.handle(it, InteractorError.SAVE_TRANSPORTS) })

        }
    }

    override fun onBackPressed() {
        // The view gets the in-flight flag and decides how to cancel.
        view.finishWithCancel(submitPending)
    }

    override fun onDestroy() {
        subscriptions.a()
    }

    /**
     * Calls the builder at once and keeps the returned Disposable in subscriptions.
     */
    private fun add(action: () -> Disposable) = subscriptions.add(action())
}
