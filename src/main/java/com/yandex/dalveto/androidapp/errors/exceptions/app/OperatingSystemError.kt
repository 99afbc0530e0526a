/*
 * Operating-system error codes with trace codes 100 to 102, all reporting the OPERATING_SYSTEM
 * layer and using the interface's default wrap.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

enum class OperatingSystemError(override val traceCode: Int) : ExceptionCode {

    GET_INSTALLED_APPLICATIONS(100),
    ASSETS_MANAGER_READ_LINES(101),
    ASSETS_MANAGER_READ_TEXT(102);

    override val layerCode: LayerCode = LayerCode.OPERATING_SYSTEM
}
