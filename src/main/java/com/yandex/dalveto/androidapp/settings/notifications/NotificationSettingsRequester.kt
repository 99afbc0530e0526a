/*
 * Decides whether backend notifications can reach the user, and opens the matching system settings
 * screen. On Android O and later, both public entry points check the app-wide switch through
 * NotificationManagerCompat first. Only when that switch is on do they look at the channel whose
 * id NotificationChannelProvider returns; otherwise they use the app-level check or screen. Below
 * O only the app-wide switch is consulted. The class keeps no state and its constructor is
 * private, so every call goes through the companion.
 */
package com.yandex.dalveto.androidapp.settings.notifications

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.app.NotificationManagerCompat
import android.text.TextUtils

import com.yandex.dalveto.androidapp.utils.NotificationChannelProvider

class NotificationSettingsRequester private constructor() {

    companion object {

        /**
         * On O and later this is true only when the app switch is on and the backend channel is
         * not at IMPORTANCE_NONE. For example, an enabled app with a blocked channel gives false.
         * Below O the app switch alone decides.
         */
        fun areBackendNotificationsAvailable(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (areNotificationsEnabled(context)) {
                    val channelId: String = NotificationChannelProvider.getBackendNotificationsChannel(context)
                    return isNotificationChannelEnabled(context, channelId)
                }
                return false
            }
            return areNotificationsEnabled(context)
        }

        /**
         * Opens the channel screen only when the app switch is already on, because a channel's
         * toggle has no effect while the whole app is blocked. If the app switch is off, or the
         * device is below O, it opens the app-level screen.
         */
        fun goToBackendNotificationSettings(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (areNotificationsEnabled(context)) {
                    val channelId: String = NotificationChannelProvider.getBackendNotificationsChannel(context)
                    goToChannelSettings(context, channelId)
                } else {
                    goToNotificationSettings(context)
                }
            } else {
                goToNotificationSettings(context)
            }
        }

        private fun areNotificationsEnabled(context: Context): Boolean {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        @TargetApi(Build.VERSION_CODES.O)
        private fun isNotificationChannelEnabled(context: Context, channelId: String): Boolean {
            // An empty channel id counts as disabled, while an id with no matching channel counts
            // as enabled below.
            if (TextUtils.isEmpty(channelId)) return false

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(channelId)
            // An unknown channel is treated as enabled
            return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        }

        private fun goToNotificationSettings(context: Context) {
            val i = Intent()
            // The package extra differs by API level: the public extra from O, the
            // "app_package" and "app_uid" keys from Lollipop, and the app details screen on
            // KitKat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                i.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                i.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                i.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                i.putExtra("app_package", context.packageName)
                i.putExtra("app_uid", context.applicationInfo.uid)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                i.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                i.addCategory(Intent.CATEGORY_DEFAULT)
                i.data = Uri.parse("package:" + context.packageName)
            }
            context.startActivity(i)
        }

        @TargetApi(Build.VERSION_CODES.O)
        private fun goToChannelSettings(context: Context, channelId: String) {
            val intent = Intent()
            // The system channel page reads the package and channel id extras to pick which app
            // and which channel to show.
            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            context.startActivity(intent)
        }
    }
}
