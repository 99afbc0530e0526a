/*
 * Pairs a confirmation prompt type with its region; OfflineCacheState stores one, or null when
 * none is pending.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.entities.RegionOutput

internal data class ConfirmationViewModel(
    val type: ConfirmationType,
    val region: RegionOutput,
)
