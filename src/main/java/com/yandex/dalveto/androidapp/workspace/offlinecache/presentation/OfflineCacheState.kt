/*
 * Screen state for the offline cache; both fields default to null, so an empty state needs no
 * arguments.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.presentation

import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities.RegionOutput

data class OfflineCacheState(
    val region: RegionOutput? = null,
    val confirmation: ConfirmationViewModel? = null
)
