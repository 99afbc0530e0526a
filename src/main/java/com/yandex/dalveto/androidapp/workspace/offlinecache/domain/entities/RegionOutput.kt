/*
 * Immutable snapshot of one offline-map region: id, name, size label, MapKit state and progress.
 */
package com.yandex.dalveto.androidapp.workspace.offlinecache.domain.entities

import com.yandex.mapkit.offline_cache.RegionState

data class RegionOutput(
    val id: Int,
    val name: String,
    val size: String,
    val state: RegionState,
    val progress: Int
)
