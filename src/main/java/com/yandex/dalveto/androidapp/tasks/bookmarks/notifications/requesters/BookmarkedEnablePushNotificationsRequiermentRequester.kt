/*
 * Turns the interactor's push-enable call into a step with a single Rx result: a completed call
 * becomes Granted. The step's key is a companion object shared by all instances.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters

import com.yandex.dalveto.androidapp.settings.presentation.notifications.RequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.cancelResult
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor

import io.reactivex.Single

/**
 * Each request() call asks the interactor for a new Completable, and nothing is cached here
 * between calls.
 */
class BookmarkedEnablePushNotificationsRequiermentRequester(
    private val bookmarkedNotificationInteractor: BookmarkedNotificationInteractor
) : RequiermentRequester {

    /**
     * Stateless key object shared by all instances of this step.
     */
    companion object : StepKey

    /**
     * Errors never propagate from this step: any failure of enablePushNotifications becomes
     * cancelResult(this).
     */
    override fun request(): Single<UserInteractionResult> =
        bookmarkedNotificationInteractor.enablePushNotifications()
            .toSingleDefault<UserInteractionResult>(UserInteractionResult.Granted)
            .onErrorReturnItem(cancelResult())

    /**
     * Every instance reports the same Companion object as its key.
     */
    override val stepKey: StepKey = Companion
}
