/*
 * Enumerates the flow-layer error codes, each carrying a numeric trace code in the 300s, and all
 * reporting the FLOW layer.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

enum class FlowStep(override val traceCode: Int) : ExceptionCode {

    TW_SUBMIT(300),
    TW_SKIP(301),
    TW_FINISH(302),
    TW_NEXT_ASSIGNMENT(303),
    TW_RATE_PROJECT(304),
    TW_START_NEXT_POOL(305),
    TW_START_SUGGESTED_TASK(306),
    IMAGE_WITHOUT_COORDS(320),
    NO_PERMISSIONS(321),
    NO_ONE_FILE_SELECTED(322),
    EMPTY_RECORDER_RESULT(323),
    COORDINATES_REQUEST_CLOSED(324),
    FILE_MANAGER_OPEN_ERROR(325),
    GALLERY_OPEN_ERROR(326),
    CAMERA_OPEN_ERROR(327),
    RECORDER_OPEN_ERROR(328),
    UNKNOWN_SOURCE_ERROR(329),
    FILE_NOT_EXIST_ERROR(330),
    PERSONAL_DATA_ANONYMIZATION_ERROR(331),
    EMPTY_ATTACHMENT_ID_ERROR(332);

    override val layerCode: LayerCode = LayerCode.FLOW

    override fun wrap(cause: Throwable): DalvetoAppException =
        if (cause is DalvetoAppException && cause.exceptionCode in values())
            cause
        else
            super.wrap(cause)
}
