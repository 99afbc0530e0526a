/*
 * UI contract the presenter drives: locking input during a save, showing standard errors and a
 * toast, and closing with a result or a cancel.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification

internal interface NotificationTransportsView {

    fun enableUI()

    fun disableUI()

    fun getStandardErrorsView(): StandardErrorsView?

    fun finishWithResult(notification: Notification)

    fun finishWithCancel(submitPending: Boolean)

    fun showTransportsSavedToast()

}
