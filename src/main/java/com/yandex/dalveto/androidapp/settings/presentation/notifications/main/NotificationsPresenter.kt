/*
 * Declares the events a notification settings view reports to its presenter: resume, pause, row
 * clicks, closing the transport view with an optional retry, and refresh.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification

interface NotificationsPresenter {
    fun onViewResumed()

    fun onViewPaused()

    fun onNotificationClicked(notification: Notification)

    fun onTransportViewCanceled(needRetry: Boolean)

    fun onRefresh()
}
