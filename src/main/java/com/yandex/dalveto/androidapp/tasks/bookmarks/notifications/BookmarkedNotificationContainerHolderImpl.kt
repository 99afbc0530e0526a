/*
 * Keeps mutable references to the current activity and its dialog holder, set by setActivity and
 * cleared by removeAcitivity. Starting a requester builds a new composite requester from those two
 * plus the lazily fetched interactor and the notification manager. It returns null if either
 * reference is missing.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications

import androidx.appcompat.app.AppCompatActivity
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.settings.presentation.notifications.RequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.CompositeRequirmentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters.createBookmarkedRequirementRequester
import dagger.Lazy

@WorkerScope
class BookmarkedNotificationContainerHolderImpl(
    private val bookmarkedNotificationInteractor: Lazy<BookmarkedNotificationInteractor>,
    private val notificationManager: DalvetoNotificationManger
) : BookmarkedNotificationContainerHolder {
    var activity: AppCompatActivity? = null

    var dialogHolder: DialogHolder? = null

    override fun startCompositeBookmarkedRequirementRequester(isInitialRequest: Boolean): RequiermentRequester? {
        // Both references must be set, and the interactor's Lazy is resolved only then;
        // isInitialRequest is passed negated, so true here reaches the builder as false.
        return activity?.let { activity ->
            dialogHolder?.let { dialogHolder ->
                CompositeRequirmentRequester.createBookmarkedRequirementRequester(
                    activity,
                    dialogHolder,
                    bookmarkedNotificationInteractor.get(),
                    notificationManager,
                    !isInitialRequest
                )
            }
        }
    }

    override fun setActivity(activity: AppCompatActivity, dialogHolder: DialogHolder) {
        this.activity = activity
        this.dialogHolder = dialogHolder
    }

    /**
     * Clearing both drops the reference to the activity; later start calls return null until
     * setActivity runs again.
     */
    override fun removeAcitivity() {
        activity = null
        dialogHolder = null
    }
}
