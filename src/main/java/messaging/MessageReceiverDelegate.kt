package messaging

import com.google.firebase.messaging.RemoteMessage

/** Receives each push and push token that the device's push service delivers, with the service. */
interface MessageReceiverDelegate {

    fun onMessageReceived(message: RemoteMessage, transport: MessagingTransport)

    fun onNewToken(token: String, transport: MessagingTransport)
}

enum class MessagingTransport {
    FIREBASE
}
