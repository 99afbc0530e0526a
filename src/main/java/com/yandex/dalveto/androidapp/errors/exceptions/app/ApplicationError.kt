/*
 * Lists application-level error kinds as ExceptionCode values. Each constant passes its numeric
 * traceCode through the constructor, and the class-level layerCode gives every constant
 * APPLICATION.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

internal enum class ApplicationError(override val traceCode: Int) : ExceptionCode {
    //00
    UNKNOWN_ERROR(0),
    UNDELIVERED_RX_ERROR(1),
    RAW_EXCEPTION(2), // пример new RuntimeException
    RX_SUBSCRIPTION_CANCELLED(3),
    BRANCH_ERROR(4),
    DEFFERED_DEEPLINK_APPMETRICA_ERROR(5),
    PARSING_ERROR(6),

    //1XX
    TRY_TO_ACCEPT_LATEST_DURING_API_REQUEST(101),
    /**
     * This semicolon ends the constant list, so the layerCode property below can be declared.
     */
    ;

    override val layerCode: LayerCode = LayerCode.APPLICATION
}
