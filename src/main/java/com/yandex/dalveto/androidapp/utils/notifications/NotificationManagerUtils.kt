/*
 * Gates the posting of notifications on whether the app may show them. areNotificationsEnabled
 * picks a check by API level, and notifyIfPossible posts only when that check passes, silently
 * dropping the notification otherwise.
 */
package com.yandex.dalveto.androidapp.utils.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils

/**
 * Backport of [NotificationManager.areNotificationsEnabled()]
 */
fun NotificationManagerCompat.areNotificationsEnabled(context: Context): Boolean {
    return when {
        // From API 33, posting needs the POST_NOTIFICATIONS runtime permission, so its grant state
        // alone decides the answer.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            PermissionsUtils.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        }
        // The no-argument call below resolves to NotificationManagerCompat's own member, not to
        // this extension, so it does not recurse.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            // on N and above we can use NotificationManager.areNotificationsEnabled()
            areNotificationsEnabled()
        }
        else -> {
            // on older versions just assuming Notifications are enabled
            true
        }
    }
}

@JvmOverloads
fun NotificationManager.notifyIfPossible(
    context: Context,
    tag: String? = null,
    id: Int,
    notification: Notification
) {
    if (NotificationManagerCompat.from(context).areNotificationsEnabled(context)) {
        notify(tag, id, notification)
    }
}
