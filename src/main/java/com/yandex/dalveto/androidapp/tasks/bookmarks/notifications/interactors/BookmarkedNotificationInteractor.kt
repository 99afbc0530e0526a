/*
 * Declares the bookmark notification contract in Rx terms: enabling pushes and checking state
 * either complete or fail, and reading the enabled flag yields an Optional that may be empty.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors

import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.utils.Optional

import io.reactivex.Completable
import io.reactivex.Single

import io.reactivex.disposables.Disposable

interface BookmarkedNotificationInteractor {
    fun enablePushNotifications(): Completable

    fun bookmarksPushNotificationsEnabled(): Single<Optional<Boolean>>

    /**
     * Callers that pass nothing are treated as an initial request.
     */
    fun checkNotificationsState(
        isInitialRequest: Boolean = true
    ): Completable

    /**
     * Unlike the other methods, this one returns a Disposable rather than a stream, so callers get
     * a handle to cancel the work instead of something to subscribe to.
     */
    fun userWentBackFromSettings(
        fromStep: StepKey?,
        initialState: BookmarksNotificaitonsInitialState?
    ): Disposable
}
