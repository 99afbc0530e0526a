/*
 * Fixed integer notification ids; posting again with the same id and tag replaces the notification
 * already shown.
 */
package com.yandex.dalveto.androidapp.utils.notifications

object NotificationsConstants {

    object Id {
        const val TASKS_SERVICE = 10000
        const val TASKS_SUBMIT_RESULT = 10001
        const val BADGES = 1000
        const val EXPIRING_TASKS = 100
        const val BACKGROUND_LOCATION = 111
    }
}
