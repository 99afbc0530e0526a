/*
 * Builds an HTTP-layer exception code whose trace code is the status itself and whose name joins
 * the layer name and the status with a colon.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.network

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

internal class HttpErrorCode(statusCode: Int) : ExceptionCode {
    override val layerCode: LayerCode
        get() = LayerCode.HTTP
    override val traceCode: Int = statusCode
    /**
     * traceCode is initialized above this line, so the template reads the status and not 0.
     */
    override val name: String = "${layerCode.name}:$traceCode"
}
