/*
 * Carries whether the zoom hint should show, plus a ZoomHintState reason.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector

data class ZoomHintUpdateInfo(
    @get:JvmName("shouldShowHint")
    val shouldShowHint: Boolean,
    val rewardChangeReason: ZoomHintState
)
