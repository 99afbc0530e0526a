/*
 * Snapshot of one hint's stored flag, last-shown time and shown count.
 */
package com.yandex.dalveto.androidapp.support.hints.common.data

data class HintPreferencesEntity(
    val neverShowAgain: Boolean?,
    val lastShownTime: Long?,
    val shownTimes: Long?,
)
