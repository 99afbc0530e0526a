/*
 * Connects the messaging library's receiver callbacks to the analytics delegate. Each Firebase
 * RemoteMessage is converted to DalvetoRemoteMessage before it is handed on, new tokens are passed
 * through as they are, and the transport argument is not used. The conversion below is internal
 * and is shared with the backend delegate, so both delegates read the same shape.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.delegates

import com.google.firebase.messaging.RemoteMessage
import com.yandex.dalveto.androidapp.ApplicationStateWatcher
import com.yandex.dalveto.androidapp.notifications.push.android.services.AnalyticsMessagingServiceDelegate
import com.yandex.dalveto.androidapp.notifications.push.domain.entity.DalvetoRemoteMessage
import messaging.MessageReceiverDelegate
import messaging.MessagingTransport
import javax.inject.Inject

/**
 * The push receiver's delegate that reports each received push as a "push_received" event.
 */
class AnalyticsMessageReceiverDelegate @Inject constructor(
    applicationStateWatcher: ApplicationStateWatcher
) : MessageReceiverDelegate {

    /**
     * Each receiver owns its own analytics delegate, built from the injected state watcher rather
     * than injected itself.
     */
    private val delegate = AnalyticsMessagingServiceDelegate(applicationStateWatcher)

    override fun onMessageReceived(message: RemoteMessage, transport: MessagingTransport) =
        delegate.onMessageReceived(message.toDalvetoRemoteMessage())

    override fun onNewToken(token: String, transport: MessagingTransport) = delegate.onNewToken(token)
}

/** The push in the one shape that the delegates read, whichever service delivered it. */
internal fun RemoteMessage.toDalvetoRemoteMessage() = DalvetoRemoteMessage(
    from, to, messageId, messageType, priority, originalPriority, sentTime, ttl, collapseKey, data,
    notification?.let {
        // Built only when the push carries a notification part; otherwise the field stays null.
        // The Firebase arrays are copied into lists so the data class compares them by content
        // rather than by identity.
        DalvetoRemoteMessage.Notification(
            it.title, it.titleLocalizationKey, it.titleLocalizationArgs?.toList(), it.body,
            it.bodyLocalizationKey, it.bodyLocalizationArgs?.toList(), it.icon, it.imageUrl, it.sound, it.tag,
            it.color, it.clickAction, it.channelId, it.link, it.ticker, it.sticky, it.localOnly, it.defaultSound,
            it.defaultVibrateSettings, it.defaultLightSettings, it.notificationPriority, it.visibility,
            it.notificationCount, it.eventTime, it.lightSettings?.toList(), it.vibrateTimings?.toList()
        )
    }
)
