/*
 * Builds the composite requester for bookmark push notifications from up to four steps. They are
 * passed in this order: an optional verbal consent dialog, the Android notification check, the
 * notification channel check, and finally the step that turns on the bookmark push setting through
 * the interactor. The activity, dialog holder, interactor and notification manager are shared
 * among the steps that need them.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters

import androidx.appcompat.app.AppCompatActivity
import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger
import com.yandex.dalveto.androidapp.settings.presentation.notifications.RequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.CompositeRequirmentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor

fun CompositeRequirmentRequester.Companion.createBookmarkedRequirementRequester(
    activity: AppCompatActivity,
    dialogHolder: DialogHolder,
    bookmarkedNotificationInteractor: BookmarkedNotificationInteractor,
    notificationManager: DalvetoNotificationManger,
    skipVerbalPushAgreement: Boolean
): CompositeRequirmentRequester {
    // When skipVerbalPushAgreement is true, this step is null and listOfNotNull drops it, so the
    // composite gets three requesters instead of four.
    val verbalPushRequester = if (skipVerbalPushAgreement) {
        null
    } else {
        BookmarkedVerbalPushNotificationsRequiermentRequester(activity, dialogHolder, bookmarkedNotificationInteractor)
    }
    val androidPushRequester = BookmarkedAndroidNotificationsRequiermentRequester(activity, dialogHolder, notificationManager)
    val androidPushChannelRequester = BookmarkedAndroidNotificationsChannelRequiermentRequester(activity, dialogHolder, notificationManager)
    val enableBookmarkedPushNotificationsRequester = BookmarkedEnablePushNotificationsRequiermentRequester(bookmarkedNotificationInteractor)

    return CompositeRequirmentRequester(
        listOfNotNull<RequiermentRequester>(
            verbalPushRequester,
            androidPushRequester,
            androidPushChannelRequester,
            enableBookmarkedPushNotificationsRequester
        )
    )
}
