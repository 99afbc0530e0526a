/*
 * Contract the geo-push presenter uses to update its screen: closing with cancel or with a result,
 * setting the price range bound, showing the saved toast, and giving out the view used for
 * standard error handling.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification

import java.math.BigDecimal

internal interface NotificationGeoPushView {

    fun finishWithCancel(withPendingSubmission: Boolean)

    fun finishWithResult(notification: Notification)

    val standardErrorsView: StandardErrorsView

    fun setupMaxMinPrice(maxPrice: BigDecimal)

    fun showTransportsSavedToast()

}
