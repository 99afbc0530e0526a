/*
 * Defines the three notification modes, each with one string for persistence and another for
 * tracking, plus a lookup from the stored string back to a mode.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.data

enum class NotificationType(
        val persistenceValue: String,
        val trackingValue: String
) {
    NO_NOTIFICATION("no_notifications", "do_not_notify"),
    NOTIFY_BOOKMARKED("notify_bookmarked", "notify_about_favorites"),
    NOTIFY_ALL("notify_all", "notify_about_all");

    companion object {
        /**
         * Scans the constants in declaration order and returns null when no persistenceValue
         * equals the given string.
         */
        fun ofPersistenceValueOrNull(value: String) = values().firstOrNull {
            it.persistenceValue == value
        }
    }
}
