/*
 * A dialog step that asks the user to turn bookmark push notifications back on when that setting
 * is explicitly off. It plugs into DialogRequiermentRequester by giving the title, text and button
 * resources, a Granted result for the positive button, and the check for whether the dialog must
 * appear at all.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.requesters

import android.content.Context
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.DialogRequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor
import io.reactivex.Single

class BookmarkedVerbalPushNotificationsRequiermentRequester(
    context: Context,
    dialogHolder: DialogHolder,
    private val bookmarkedNotificationInteractor: BookmarkedNotificationInteractor
) : DialogRequiermentRequester(context, dialogHolder) {

    override val stepKey: StepKey = BookmarkedVerbalPushNotificationsRequiermentRequester
    override val titleRes = R.string.dialog_disabled_bookmarked_notification_title
    override val contentRes = R.string.dialog_disabled_bookmarked_notification_description
    override val positiveButtonInteractionResult = { UserInteractionResult.Granted }
    override val positiveButtonRes = R.string.dialog_disabled_notification_positive_button

    /**
     * The interactor returns an optional flag, and an absent value counts as enabled. So empty
     * gives true and then false (no dialog), a stored true gives false, and only a stored false
     * gives true and shows the dialog.
     */
    override fun isRequestRequired(): Single<Boolean> = bookmarkedNotificationInteractor
        .bookmarksPushNotificationsEnabled()
        .map { !it.orElse(true) }

    override fun onSuccessDialogButtonClicked() {
        // no-op
    }

    /**
     * The companion object is itself this step's StepKey, which is why stepKey is set to the class
     * name.
     */
    companion object : StepKey
}
