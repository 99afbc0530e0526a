/*
 * Holds the screen state: the current region and any pending confirmation, both null by default.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.presentation

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.offlinecache.domain.entities.RegionOutput

data class OfflineCacheState(
    val region: RegionOutput? = null,
    val confirmation: ConfirmationViewModel? = null,
)
