package com.yandex.dalveto.androidapp.settings.notifications.transport

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils
import io.b.b.b_2
import io.b.b.c_2
import io.b.d.a_2
import io.b.d.g_2
import java.util.Locale

class NotificationTransportsPresenterImpl(
    val view: NotificationTransportsView,
    injector: WorkerComponent,
    private val notification: Notification
) : NotificationTransportsPresenter {

    private val subscriptions = b_2()
    val model: NotificationTransportsModel = NotificationTransportsModelImpl(injector)
    private var errorHandlers = StandardErrorHandlers(view.getStandardErrorsView())
    /**
     * True only while a save is running; passed on back press so the view can tell a cancel that
     * happened mid-save.
     */
    private var submitPending = false

    override fun onSaveButtonClicked() {
        val notificationsStates = view.getSwitchStates()

        TrackerUtils.trackEvent(
            "notification_transports_switched",
            mapOf("notification_type" to notification.notification.toLowerCase(Locale.ENGLISH))
        )
        // One extra event per switch, keyed by switch with its state as text.
        notificationsStates.forEach { mapEntry ->
            TrackerUtils.trackEvent(
                "notification_transports_switched",
                mapOf(mapEntry.key to mapEntry.value.toString())
            )
        }

        // Kept in subscriptions so onDestroy releases the running save.
        add {
            model.updateRemote(notification.notification, notificationsStates)
                .e { transports ->
                    notification.copy(transports = transports)
                }
                .a(io.b.a.b.a_2.a())
                .a(g_2<c_2> { view.disableUI(); submitPending = true })
                .a(a_2 { view.enableUI(); submitPending = false })
                .a(g_2<Notification> {
                    // Success returns the notification copied with the transports from the server;
                    // failures go to standard handlers tagged SAVE_TRANSPORTS.
                    view.showTransportsSavedToast()
                    view.finishWithResult(it)
                }, g_2<Throwable> { errorHandlers.handle(it, InteractorError.SAVE_TRANSPORTS) })

        }
    }

    override fun onBackPressed() {
        view.finishWithCancel(submitPending)
    }

    override fun onDestroy() {
        subscriptions.a()
    }

    private fun add(action: () -> c_2) = subscriptions.a(action())
}
