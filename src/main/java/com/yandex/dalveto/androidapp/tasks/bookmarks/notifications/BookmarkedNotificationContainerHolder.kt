/*
 * Holds the current activity and dialog holder so that a composite bookmarked requirement
 * requester can be built; setActivity must come before the start call, which otherwise yields
 * null.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications

import androidx.appcompat.app.AppCompatActivity
import com.yandex.dalveto.androidapp.settings.presentation.notifications.RequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder

interface BookmarkedNotificationContainerHolder {

    fun startCompositeBookmarkedRequirementRequester(isInitialRequest: Boolean): RequiermentRequester?

    fun setActivity(activity: AppCompatActivity, dialogHolder: DialogHolder)

    fun removeAcitivity()
}
