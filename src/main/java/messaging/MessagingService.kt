package messaging

import io.reactivex.Single

/** The push service of the device's mobile services. */
interface MessagingService {

    /** The push token that the backend sends this device's pushes to. */
    fun token(): Single<String>

    /** The push platform that the backend delivers through. */
    fun transport(): String
}
