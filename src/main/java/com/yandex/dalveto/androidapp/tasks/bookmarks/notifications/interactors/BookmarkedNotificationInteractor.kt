package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors

import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey

import wf.b_2
import wf.c0_2

import zf.c_2

interface BookmarkedNotificationInteractor {
    fun enablePushNotifications(): b_2

    fun bookmarksPushNotificationsEnabled(): c0_2<Boolean>

    /**
     * Callers that pass nothing are treated as an initial request.
     */
    fun checkNotificationsState(
        isInitialRequest: Boolean = true
    ): b_2

    fun userWentBackFromSettings(
        fromStep: StepKey,
        initialState: BookmarksNotificaitonsInitialState
    ): c_2
}
