package services

import dependencies.AppDependencies
import messaging.MessageReceiverDelegate

/** What the application component hands to the platform's services, such as the push receiver. */
interface ServiceDependencies : AppDependencies {

    val messageReceiverDelegates: Set<MessageReceiverDelegate>
}
