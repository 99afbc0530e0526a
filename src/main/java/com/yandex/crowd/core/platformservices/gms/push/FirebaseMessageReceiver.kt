package com.yandex.crowd.core.platformservices.gms.push

import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.r0_2

import ec.b_2
import ec.e_2

import fi.t0_2

import hb.d_2

import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService

class FirebaseMessageReceiver : AppMetricaMessagingService() {

    /**
     * Resolved once, on first message or token rather than at service creation; the same delegate
     * list is then reused for every later call.
     */
    private val messageReceiverDelegates by lazy {
        val provider = d_2.b(this, b_2::class.java)
        provider?.messageReceiverDelegates ?: t0_2.e()
    }

    override fun onMessageReceived(firebaseMessage: RemoteMessage) {
        // The base AppMetrica service handles each message before any app delegate sees it.
        super.onMessageReceived(firebaseMessage)
        val message = r0_2.a(firebaseMessage)
        messageReceiverDelegates.forEach { it.onMessageReceived(message, e_2.FIREBASE) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        messageReceiverDelegates.forEach { it.onNewToken(token, e_2.FIREBASE) }
    }
}
