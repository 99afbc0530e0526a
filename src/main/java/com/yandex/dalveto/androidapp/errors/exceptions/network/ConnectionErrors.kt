/*
 * Lists the network-layer failure kinds, each with a fixed trace code from 0 to 6, and all of them
 * report LayerCode.NETWORK as their layer.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.network

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

enum class ConnectionErrors(override val traceCode: Int) : ExceptionCode {
    NO_CONNECTION(0),
    SECURITY_ERROR(1),
    NO_SERVER_CONNECTION(2),
    TIMEOUT_ERROR(3),
    MALFORMED_URL(4),
    REQUEST_CANCELED(5),
    AGREEMENT_ERROR(6);

    override val layerCode: LayerCode
        get() = LayerCode.NETWORK
}
