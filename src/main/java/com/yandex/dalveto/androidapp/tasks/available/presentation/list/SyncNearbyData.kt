/*
 * Pairs a collection of pool ids with a position in one immutable value.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list

import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position

data class SyncNearbyData(
    val poolIds: Collection<Long>,
    val position: Position
)
