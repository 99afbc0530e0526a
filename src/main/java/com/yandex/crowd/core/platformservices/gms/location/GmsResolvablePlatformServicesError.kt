/*
 * Wraps a resolvable platform exception as an app error whose resolution is the exception's
 * pending intent.
 */
package com.yandex.crowd.core.platformservices.gms.location

import android.app.PendingIntent
import com.google.android.gms.common.api.ResolvableApiException
import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import resolution.Resolvable

internal class GmsResolvablePlatformServicesError(
    errorCode: ErrorCode,
    message: String,
    cause: ResolvableApiException
) : BaseError(errorCode, message, cause), Resolvable {

    /**
     * The cast relies on the constructor's cause parameter being typed as ResolvableApiException.
     */
    private val resolvableCause: ResolvableApiException
        get() = cause as ResolvableApiException

    /**
     * Read from the cause on each access rather than stored.
     */
    override val resolution: PendingIntent
        get() = resolvableCause.resolution
}
