/*
 * Supplies the assignment notifications channel label by reading its string resource from the
 * given Context on each call.
 */
package com.yandex.dalveto.androidapp.utils.notifications

import android.content.Context
import com.yandex.dalveto.androidapp.R

internal object AssignmentNotificationsChannelName : (Context) -> CharSequence {
    override fun invoke(context: Context): CharSequence =
        context.getString(R.string.assignment_notifications_label)
}
