package com.yandex.dalveto.androidapp.notifications.tracking.domain.entity

/**
 * Whether the worker lets the app, or one of its channels, show notifications.
 */
enum class NotificationStatus(val trackingValue: String) {
    ENABLED("enabled"),
    DISABLED("disabled");

    companion object {
        @JvmStatic
        fun fromNotificationsEnabledBoolean(enabled: Boolean): NotificationStatus =
            if (enabled) ENABLED else DISABLED
    }
}
