/*
 * An immutable value pairing a syncing flag with the position and timestamp of the last sync.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

internal data class SyncStatus(
    val isSyncing: Boolean,
    val lastSyncPosition: Position,
    val lastSyncTs: Long
)
