/*
 * Bridges Play services Task callbacks to RxJava, and maps the app's location request to the
 * platform's.
 */
package com.yandex.crowd.core.platformservices.gms.location

import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.Maybe

internal fun Task<*>.toCompletable(): Completable = Completable.create { emitter ->
    addOnSuccessListener { emitter.onComplete() }
    // tryOnError drops a failure that arrives after the subscriber is gone, instead of routing it
    // to RxJava's global error handler.
    addOnFailureListener { emitter.tryOnError(it) }
}

/**
 * A null task result completes empty rather than emitting.
 */
internal fun <T : Any> Task<T?>.toMaybe(): Maybe<T> = Maybe.create { emitter ->
    addOnSuccessListener { result -> if (result != null) emitter.onSuccess(result) else emitter.onComplete() }
    addOnFailureListener { emitter.tryOnError(it) }
}

internal fun location.LocationRequest.toGmsRequest(): com.google.android.gms.location.LocationRequest =
    com.google.android.gms.location.LocationRequest.Builder(
        when (priority) {
            // The when has a single branch. The built request lasts expirationDuration
            // milliseconds.
            location.Priority.HIGH_ACCURACY -> com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
        },
        interval
    ).setDurationMillis(expirationDuration).build()
