/*
 * Lists view-layer exception codes, each paired with a fixed integer trace code and tagged with
 * the VIEW layer.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

enum class ViewError(override val traceCode: Int) : ExceptionCode {
    GEOLOCATION_ISSUE_RESOLVE_CANCELED_ERROR(190),
    GEOLOCATION_ISSUE_RESOLVE_NOT_SHOWN_ERROR(191),
    GEOLOCATION_ISSUE_AFTER_ACTIVITY_RESULT_ERROR(192),

    ACTIVITY_DESTROYED(290),
    ACTIVITY_FINISHED(291),
    FRAGMENT_MANAGER_STATE_SAVED(292),

    EMPTY_FRAGMENT_MANAGER(390),
    NOT_FRAGMENT_ACTIVITY(391),
    EMPTY_URI_ERROR(392),

    FONT_OVERRIDE_ERROR(395),
    GDPR_VIEW_DOES_NOT_ATTACHED_TO_FRAGMENT_ACTIVITY(396),
    ;

    /**
     * The same layer value for every constant, so callers tell these codes apart from other enums
     * by layer.
     */
    override val layerCode = LayerCode.VIEW
}
