/*
 * Sets up how AppMetrica builds push notifications. Every push gets the app's small icon, a
 * channel id chosen from the channel named in the push, and an extra bundle that marks the link
 * source as a push.
 */
package com.yandex.dalveto.androidapp.utils

import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkUtils
import com.yandex.dalveto.androidapp.deeplinks.LinkSource
import com.yandex.dalveto.androidapp.utils.notifications.DalvetoNotificationChannel

import io.appmetrica.analytics.push.AppMetricaPush
import io.appmetrica.analytics.push.model.PushMessage

object DalvetoPushNotificationFactory {

    /**
     * These builder setter references are passed to useProviderFor to choose which builder
     * property each provider's value fills.
     */
    private val iconMethod: NotificationCompat.Builder.(Int) -> NotificationCompat.Builder =
        NotificationCompat.Builder::setSmallIcon

    private val channelMethod: NotificationCompat.Builder.(String) -> NotificationCompat.Builder =
        NotificationCompat.Builder::setChannelId

    @JvmStatic
    fun setNotificationCustomization() {
        AppMetricaPush.getNotificationCustomizersHolder()
            .useProviderFor(iconMethod) { _ ->
                R.drawable.ic_stat_icon_dalveto
            }
            .useProviderFor(channelMethod) { pushMessage: PushMessage ->
                DalvetoNotificationChannel.findAllowedForPushChannelIdOrUseFallback(
                    pushMessage.notification?.channelId
                )
            }
            .useExtraBundleProvider {
                // A new bundle is built on each call, and DeeplinkUtils stores
                // LinkSource.APPMETRICA_PUSH in it.
                Bundle().apply {
                    DeeplinkUtils.putLinkSource(this, LinkSource.APPMETRICA_PUSH)
                }
            }
    }
}
