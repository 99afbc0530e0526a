package com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors

/**
 * Reports whether the worker lets the app show notifications.
 */
interface NotificationsStatusTrackingInteractor {

    /**
     * Reports each status that changed since the last report, and all of them once a day.
     */
    fun track()
}
