/*
 * Receives switch changes, back presses and teardown from the transport settings view.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.transport

interface NotificationTransportsPresenter {

    fun onNotificationTransportChanged(transport: String, isEnabled: Boolean)

    fun onBackPressed()

    fun onDestroy()

}
