package com.yandex.crowd.core.platformservices.gms.push

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import messaging.MessagingService

/** Push through Firebase Cloud Messaging, which the backend knows as the ANDROID platform. */
internal class FirebasePushMessagingService : MessagingService {

    override fun token(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }

    override fun transport(): String = "ANDROID"
}
