/*
 * Reads the service type from root's integer field "i" lazily, computing it once on first access.
 */
package com.yandex.metrica.push.common.model

import android.os.Bundle
import com.yandex.metrica.push.common.utils.JsonUtils

class TransportPushMessage(bundle: Bundle) : BasePushMessage(bundle) {

    private val serviceTypeLazy = lazy {
        // A null result yields UNKNOWN.
        JsonUtils.extractIntegerSafely(root, "i")?.let { ServiceType.fromValue(it) } ?: ServiceType.UNKNOWN
    }

    val serviceType: ServiceType by serviceTypeLazy
}
