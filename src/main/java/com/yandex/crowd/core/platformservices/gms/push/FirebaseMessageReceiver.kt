/*
 * Receives Firebase push messages and token refreshes, lets the AppMetrica base service handle
 * each one first, then forwards it to every delegate from the dependency set, tagged with the
 * Firebase transport.
 */
package com.yandex.crowd.core.platformservices.gms.push

import com.google.firebase.messaging.RemoteMessage

import services.ServiceDependencies
import messaging.MessagingTransport


import ya.DependencyLocator

import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService

class FirebaseMessageReceiver : AppMetricaMessagingService() {

    /**
     * Resolved on first use, not at construction. When no dependency provider is found, the set is
     * empty and events reach only the base service.
     */
    private val messageReceiverDelegates by lazy {
        val provider = DependencyLocator.findDependencies(this, ServiceDependencies::class.java)
        provider?.messageReceiverDelegates ?: emptySet()
    }

    override fun onMessageReceived(firebaseMessage: RemoteMessage) {
        super.onMessageReceived(firebaseMessage)
        val message = firebaseMessage
        messageReceiverDelegates.forEach { it.onMessageReceived(message, MessagingTransport.FIREBASE) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        messageReceiverDelegates.forEach { it.onNewToken(token, MessagingTransport.FIREBASE) }
    }
}
