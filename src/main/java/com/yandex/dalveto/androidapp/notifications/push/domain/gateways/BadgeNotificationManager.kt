package com.yandex.dalveto.androidapp.notifications.push.domain.gateways

/**
 * The notification that carries the app icon's badge count.
 */
interface BadgeNotificationManager {

    fun notify(count: Int)

    fun cancel()
}
