/*
 * Lists workspace SDK exception codes, each holding a fixed integer trace code.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

enum class WorkspaceError(override val traceCode: Int) : ExceptionCode {
    SCRIPT_URL_FETCH_ERROR(1200),
    WEBVIEW_COOKIES_SETUP_ERROR(1300),
    WEBVIEW_COOKIES_RESET_ERROR(1301),
    WEBVIEW_COOKIES_INIT_ON_WEB_VIEW_CREATE_ERROR(1302),
    WEBVIEW_COOKIES_CHECK_STATE_ERROR(1303),
    WEBVIEW_READ_ASSETS(1400),
    ;

    /**
     * Shared by every constant, so all of them report the WORKSPACE_SDK layer.
     */
    override val layerCode = LayerCode.WORKSPACE_SDK
}
