/*
 * Connects the messaging library's receiver callbacks to the backend delegate. Messages go through
 * the shared toDalvetoRemoteMessage conversion, tokens pass unchanged, and the transport is
 * ignored.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.delegates

import com.google.firebase.messaging.RemoteMessage
import com.yandex.dalveto.androidapp.notifications.push.android.services.BackendMessagingServiceDelegate
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs
import messaging.MessageReceiverDelegate
import messaging.MessagingTransport
import javax.inject.Inject

/**
 * The push receiver's delegate that hands backend pushes to background work and subscribes again
 * when the token changes.
 */
class BackendMessageReceiverDelegate @Inject constructor(
    pushSubscriptionPrefs: PushSubscriptionPrefs
) : MessageReceiverDelegate {

    /**
     * Owned per receiver and built from the injected subscription prefs.
     */
    private val delegate = BackendMessagingServiceDelegate(pushSubscriptionPrefs)

    override fun onMessageReceived(message: RemoteMessage, transport: MessagingTransport) =
        delegate.onMessageReceived(message.toDalvetoRemoteMessage())

    override fun onNewToken(token: String, transport: MessagingTransport) = delegate.onNewToken(token)
}
