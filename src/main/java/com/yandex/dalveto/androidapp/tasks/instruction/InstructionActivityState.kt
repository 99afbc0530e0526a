/*
 * Tracks the instruction screen's state. restoreFrom fills the ids, the source, the auto-open flag
 * and the screen time from the launching intent and the saved bundle, and saveTo writes those six
 * values back under the same keys. openTime and scrolledToEnd are neither saved nor restored, so
 * they keep whatever values this object already holds.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

import android.content.Intent
import android.os.Bundle
import com.yandex.dalveto.androidapp.utils.SavedStateUtils
import com.yandex.dalveto.androidapp.utils.task.InstructionSource

/**
 * Конкапсулирует логику актуализации состояния активити с информацией об инструкции
 */
data class InstructionActivityState(
    var projectId: Long = 0,
    var poolId: Long = 0,
    var assignmentId: String? = null,
    var source: InstructionSource? = null,
    var isAutoOpen: Boolean = false,
    var screenTime: Long = 0,
    var openTime: Long = 0,
    var scrolledToEnd: Boolean = false,
) {

    /**
     * assignmentId and source come only from the intent and never from savedState, even though
     * saveTo stores them. The id lookups fall back to -1, and the screen-time lookup falls back to
     * 0.
     */
    fun restoreFrom(savedState: Bundle?, intent: Intent) {
        projectId = SavedStateUtils.getLongArg(intent, savedState, KEY_PROJECT_ID, -1)
        poolId = SavedStateUtils.getLongArg(intent, savedState, KEY_POOL_ID, -1)
        assignmentId = intent.getStringExtra(KEY_ASSIGNMENT_ID)
        // An absent extra gives null. An extra of another type makes the cast throw.
        source = intent.getSerializableExtra(KEY_SOURCE) as InstructionSource?
        screenTime = SavedStateUtils.getLongArg(intent, savedState, KEY_SCREEN_TIME, 0)

        isAutoOpen = SavedStateUtils.getBooleanArg(intent, savedState, KEY_AUTO_OPEN, false)
    }

    fun saveTo(bundle: Bundle) {
        bundle.putLong(KEY_PROJECT_ID, projectId)
        bundle.putLong(KEY_POOL_ID, poolId)
        bundle.putString(KEY_ASSIGNMENT_ID, assignmentId)
        bundle.putSerializable(KEY_SOURCE, source)
        bundle.putLong(KEY_SCREEN_TIME, screenTime)
        bundle.putBoolean(KEY_AUTO_OPEN, isAutoOpen)
    }

    /**
     * Only a positive openTime counts as open, so the default of 0 means not open.
     */
    val isOpen: Boolean
        get() = openTime > 0
    /**
     * The default screen time of 0 counts as tracked. Only a negative value such as -1 turns
     * tracking off.
     */
    val isScreenTimeTracked: Boolean
        get() = screenTime >= 0

    companion object {
        private const val KEY_PROJECT_ID = "project_id"
        private const val KEY_POOL_ID = "poolId"
        private const val KEY_ASSIGNMENT_ID = "assignment_id"
        private const val KEY_SOURCE = "source"
        private const val KEY_SCREEN_TIME = "screen_time"
        private const val KEY_AUTO_OPEN = "auto_open"
    }
}
