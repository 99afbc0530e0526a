/*
 * Geofencing error that keeps an integer status code and puts it in front of the message text.
 */
package com.yandex.crowd.core.platformservices.common.location

import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.platformservices.common.PlatformServicesError

class GeofencingError(
    private val statusCode: Int,
    errorCode: ErrorCode,
    message: String,
    cause: Throwable? = null
) : PlatformServicesError(errorCode, message, cause) {

    /**
     * For example, status 7 with message "x" gives "status code: 7; x". A null base message leaves
     * nothing after the semicolon.
     */
    override val message: String
        get() = "status code: $statusCode; ${super.message ?: ""}"
}
