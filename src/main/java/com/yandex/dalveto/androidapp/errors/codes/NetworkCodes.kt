/*
 * Network-layer error codes that share one component and layer and differ only by blockCode.
 */
package com.yandex.dalveto.androidapp.errors.codes

import com.yandex.crowd.core.errors.ComponentCode
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Layer
import com.yandex.crowd.core.errors.LayerCode

enum class NetworkCodes(override val blockCode: Int) : ErrorCode {

    UNKNOWN(0),
    NO_CONNECTION(1),
    NO_SECURITY_CONNECTION(2),
    NO_SERVER_CONNECTION(3),
    /**
     * Declaration order does not follow blockCode: CONNECTION_TIMEOUT has ordinal 4 but blockCode
     * 18. Code that maps or sorts by ordinal therefore gets different numbers than code that uses
     * blockCode.
     */
    CONNECTION_TIMEOUT(18),
    SERVER_UNAVAILABLE(4),
    INTERNAL_ERROR(5),
    NEED_PHONE_CONFIRMATION(6),
    SMS_CONFIRMATION_TIMEOUT(7),
    CONFIRMATION_LIMIT_EXCEEDED(8),
    SMS_LIMIT_EXCEEDED(9),
    VALIDATION_ERROR(10),
    SECURE_PHONE_MISSING(11),
    SECURE_PHONE_DUPLICATION(12),
    NEED_CAPTCHA_CONFIRMATION(13),
    CAPTCHA_LIMIT_EXCEEDED(14),
    ACCESS_DENIED(15),
    CSRF_ERROR(16),
    DATA_POLICY_AGREEMENT_REQUIRED(17),
    ;

    /**
     * Every entry reports DalvetoComponentCode and Layer.NETWORK.
     */
    override val componentCode: ComponentCode = DalvetoComponentCode
    override val layerCode: LayerCode = Layer.NETWORK

}
