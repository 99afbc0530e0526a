/*
 * Immutable view state: each tile mapped to its selection, the typed message and submit-button
 * visibility, which is hidden by default.
 */
package com.yandex.dalveto.androidapp.complains.presentation

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile

data class RequesterComplaintState(

    val complainTiles: Map<ComplaintTile, Boolean> = emptyMap(),

    val complainMessage: String = "",

    val submitButtonVisible: Boolean = false
)
