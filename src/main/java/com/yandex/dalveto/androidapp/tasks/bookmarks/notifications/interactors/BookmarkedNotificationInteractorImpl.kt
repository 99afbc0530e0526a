package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors

import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.TransportType

import java.time.Instant

/**
 * A notification with no mobile transport entry counts as disabled, the same as one whose mobile
 * transport is switched off.
 */
private fun Notification.NetworkNotification.isMobileTransportTypeEnabled() =
    transports.find { it.transport == TransportType.MOBILE.fieldName }?.enabled ?: false

private fun Long.toInstant() = Instant.ofEpochMilli(this)
