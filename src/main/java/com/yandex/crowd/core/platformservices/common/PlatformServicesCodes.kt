/*
 * Trace codes of platform services errors: both entries share one component and the adapter layer,
 * so they read PLSV-ADP-1 and PLSV-ADP-2.
 */
package com.yandex.crowd.core.platformservices.common

import com.yandex.crowd.core.errors.ComponentCode
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.errors.Layer
import com.yandex.crowd.core.errors.LayerCode

enum class PlatformServicesCodes(override val blockCode: Int) : ErrorCode {

    LOCATION_SETTINGS(1),
    GEOFENCING(2);

    override val componentCode: ComponentCode = PlatformServicesComponentCode
    override val layerCode: LayerCode = Layer.ADAPTER
}

object PlatformServicesComponentCode : ComponentCode {

    override val value: String = "PLSV"

    init {
        // Runs on the object's first use, such as an entry's componentCode, and fails if another
        // class already holds this value.
        ComponentCode.register(value, PlatformServicesComponentCode::class.java)
    }
}
