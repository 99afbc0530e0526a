/*
 * Lists background-work error kinds as ExceptionCode values, each with its own traceCode and all
 * sharing the BACKGROUND_WORK layer. The labels group trace codes by hundreds and tens; for
 * example, 430 sits under 43X.
 */
package com.yandex.dalveto.androidapp.errors.exceptions.app

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode
import com.yandex.dalveto.androidapp.errors.exceptions.LayerCode

internal enum class BackgroundWorkError(override val traceCode: Int) : ExceptionCode {
    //2XX
    ASSIGNMENT_MANAGER_WORK(201),
    ACTUALIZE_ASSIGNMENTS_WORK(202),
    UPDATE_ASSIGNMENT_LIGHT_INFO_ERROR(203),
    ASSIGNMENT_SUBMIT_ERROR(204),
    ASSIGNMENT_SKIP_ERROR(205),
    ASSIGNMENT_FINISH_ERROR(206),
    PUSH_SUBSCRIPTION_WORK_ERROR(207),
    PUSH_UNSUBSCRIPTION_WORK_ERROR(208),
    NOTIFICATIONS_LANGUAGE_UPDATE_ERROR(209),
    BACKEND_NOTIFICATION_INVALID(210),

    //4XX
    MESSAGES_SYNC_WORK(401),

    //40X
    ON_REGION_DOWNLOAD_ERROR(405),
    /**
     * Codes in a band need not start at its base: this band starts at 405, not 400.
     */
    REGION_START_DOWNLOAD_ERROR(406),

    //41X
    BOOKMARKS_SYNC_ERROR(410),

    //42X
    SYNC_AWARD_READ_EVENTS_ERROR(420),
    SYNC_UNREAD_ACHIEVEMENTS_ERROR(421),

    //43X
    GEO_NOTIFICATIONS_TRACK(430)
    /**
     * This semicolon ends the constants so that layerCode can be declared after them.
     */
    ;

    override val layerCode: LayerCode = LayerCode.BACKGROUND_WORK
}
