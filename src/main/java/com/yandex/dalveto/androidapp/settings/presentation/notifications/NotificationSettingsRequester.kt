/*
 * Checks whether the app's notifications, and a given notification channel, are switched on, and
 * opens the system notification settings for the backend or geo channel. Every public method
 * funnels through shared private helpers. Availability combines the app-wide check with the
 * channel check. Navigation builds one intent, chosen by OS version and app-wide state, and starts
 * it from a Context, Activity or Fragment. The ForResult variants pass requestCode through so the
 * caller's result callback can recognise the return from settings.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel.BACKEND_CHANNEL
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel.GEO_CHANNEL
import com.yandex.dalveto.androidapp.utils.notifications.areNotificationsEnabled

object NotificationSettingsRequester {

    fun areNotificationsEnabled(context: Context): Boolean {
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled(context)
    }

    /**
     * A missing channel counts as enabled, and a present channel is disabled only when its
     * importance is IMPORTANCE_NONE. So null gives true, IMPORTANCE_NONE gives false, and any
     * other importance gives true.
     */
    fun isNotificationChannelEnabled(
        context: Context,
        dalvetoChannel: DalvetoNotificationChannel
    ): Boolean =
        dalvetoChannel.getAndroidNotificationChannel(context)
            ?.run { importance == NotificationManagerCompat.IMPORTANCE_NONE }?.not() ?: true

    fun goToBackendNotificationSettings(context: Context) {
        goToNotificationChannelSettings(context, BACKEND_CHANNEL)
    }

    fun goToBackendNotificationSettingsForResult(activity: Activity, requestCode: Int) {
        goToNotificationChannelSettingsForResult(activity, BACKEND_CHANNEL, requestCode)
    }

    fun areBackendNotificationsAvailable(context: Context) =
        willChannelNotificationsBeShown(context, BACKEND_CHANNEL)

    fun goToGeoNotificationSettings(context: Context) {
        goToNotificationChannelSettings(context, GEO_CHANNEL)
    }

    fun goToGeoNotificationSettingsForResult(fragment: Fragment, requestCode: Int) {
        goToNotificationChannelSettingsForResult(fragment, GEO_CHANNEL, requestCode)
    }

    fun areGeoNotificationsAvailable(context: Context) =
        willChannelNotificationsBeShown(context, GEO_CHANNEL)

    /**
     * The && stops early, so the channel is not checked when app-wide notifications are off.
     */
    private fun willChannelNotificationsBeShown(context: Context, dalvetoChannel: DalvetoNotificationChannel) =
        areNotificationsEnabled(context) && isNotificationChannelEnabled(context, dalvetoChannel)

    private fun goToNotificationChannelSettings(context: Context, channel: DalvetoNotificationChannel) {
        context.startActivity(createSuitableGoToNotificationsIntent(context, channel))
    }

    private fun goToNotificationChannelSettingsForResult(
        activity: Activity,
        channel: DalvetoNotificationChannel,
        requestCode: Int
    ) {
        activity.startActivityForResult(createSuitableGoToNotificationsIntent(activity, channel), requestCode)
    }

    private fun goToNotificationChannelSettingsForResult(
        fragment: Fragment,
        channel: DalvetoNotificationChannel,
        requestCode: Int
    ) {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must be called while it is.
        fragment.startActivityForResult(
            createSuitableGoToNotificationsIntent(fragment.requireContext(), channel),
            requestCode
        )
    }

    /**
     * Channel settings exist only from Android O. Below that, or when app-wide notifications are
     * off, the app-level notification page opens instead. Example: on Android O with notifications
     * on, the page for the channel's id opens; with them off, the app page opens.
     */
    private fun createSuitableGoToNotificationsIntent(context: Context, dalvetoChannel: DalvetoNotificationChannel) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && areNotificationsEnabled(context)) {
            createGoToNotificationChannelSettingsIntent(context, dalvetoChannel.channelId)
        } else {
            createGoToNotificationsSettingsIntent(context)
        }

    private fun createGoToNotificationChannelSettingsIntent(context: Context, channelId: String) =
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    private fun createGoToNotificationsSettingsIntent(context: Context) =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
