/*
 * Coordinates the bookmarked notification permission flow across leaving for system settings and
 * coming back. When a started requester reports WentToSettings, the handler remembers the step's
 * class name and the initial state, and saveState and restoreState carry both through a Bundle. On
 * an activity result with one of two request codes, it maps the saved name back to a step and
 * reports the return to the interactor. It keeps that subscription until saveState clears it.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications

import android.os.Bundle
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarksNotificaitonsInitialState
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.BookmarkedAndroidNotificationsChannelRequiermentRequester
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.BookmarkedAndroidNotificationsRequiermentRequester
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

@WorkerScope
class BookmarkedNotificationHandler(
    private val bookmarkedNotificationInteractor: Lazy<BookmarkedNotificationInteractor>,
    private val bookmarkedNotificationContainerHolder: BookmarkedNotificationContainerHolder
) {

    companion object {
        /**
         * Bundle keys carry the package prefix so they do not clash with other entries in the same
         * bundle.
         */
        private const val WENT_TO_SETTINGS_STEP_KEY =
            "com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.WENT_TO_SETTINGS_STEP_KEY"
        private const val BOOKMARKS_NOTIFICAITONS_INITIAL_STATE_KEY =
            "com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BOOKMARKS_NOTIFICAITONS_INITIAL_STATE_KEY"
    }

    /**
     * The uniqueString of the step that sent the user to settings; null until a WentToSettings
     * result or a restore supplies it.
     */
    private var wentToSettingsToEnableStepKey: String? = null

    private var bookmarksNotificaitonsInitialState: BookmarksNotificaitonsInitialState? = null
    /**
     * Holds subscriptions made on return from settings; saveState clears them.
     */
    private val subscriptions = CompositeDisposable()

    fun handleOnActivityResult(requestCode: Int) {
        // Other request codes are ignored. The remembered key and state are read without being
        // reset, so a repeated result reports the same step again.
        when (requestCode) {
            525467803,
            88934623,
            -> {
                val wentToSettingsToEnableStepKey = wentToSettingsToEnableStepKey

                // Maps the saved class name back to its step object. An unknown or missing
                // name gives null, which is still reported below.
                val stepKey: StepKey? = when (wentToSettingsToEnableStepKey) {
                    BookmarkedAndroidNotificationsChannelRequiermentRequester.uniqueString ->
                        BookmarkedAndroidNotificationsChannelRequiermentRequester
                    BookmarkedAndroidNotificationsRequiermentRequester.uniqueString ->
                        BookmarkedAndroidNotificationsRequiermentRequester
                    else -> null
                }

                subscriptions.add(
                    bookmarkedNotificationInteractor.get()
                        .userWentBackFromSettings(
                            stepKey,
                            bookmarksNotificaitonsInitialState
                        )
                )
            }
        }
    }

    fun restoreState(bundle: Bundle) {
        wentToSettingsToEnableStepKey =
            bundle.getString(WENT_TO_SETTINGS_STEP_KEY, null)
        // getParcelable returns null when the key is absent, which leaves the initial state unset.
        bookmarksNotificaitonsInitialState =
            bundle.getParcelable(BOOKMARKS_NOTIFICAITONS_INITIAL_STATE_KEY)
    }

    fun saveState(bundle: Bundle) {
        bundle.putString(WENT_TO_SETTINGS_STEP_KEY, wentToSettingsToEnableStepKey)
        bundle.putParcelable(
            BOOKMARKS_NOTIFICAITONS_INITIAL_STATE_KEY,
            bookmarksNotificaitonsInitialState
        )
        // Clearing disposes any pending return-from-settings work once the state is saved.
        subscriptions.clear()
    }

    fun startCompositeBookmarkedRequirementRequester(
        bookmarksNotificaitonsInitialState: BookmarksNotificaitonsInitialState,
        isInitialRequest: Boolean
    ): Single<UserInteractionResult>? {

        // Returns null when the container holder has no activity; otherwise the request runs on
        // subscription. Only WentToSettings stores state, and it overwrites any earlier step key.
        return bookmarkedNotificationContainerHolder.startCompositeBookmarkedRequirementRequester(
            isInitialRequest
        )?.request()?.doOnSuccess { result ->
            when (result) {
                is UserInteractionResult.WentToSettings -> {
                    this.bookmarksNotificaitonsInitialState = bookmarksNotificaitonsInitialState
                    wentToSettingsToEnableStepKey = result.step.uniqueString
                }
                is UserInteractionResult.Canceled,
                UserInteractionResult.Granted,
                -> {
                    // nothing to remember for these results
                }
            }.checkRemainingBranches
        }
    }
}
