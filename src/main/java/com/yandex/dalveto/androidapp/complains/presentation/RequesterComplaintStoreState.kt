/*
 * Holds the requester complaint screen's state: which complaint tiles are selected, the message
 * text, and whether complaints were sent.
 */
package com.yandex.dalveto.androidapp.complains.presentation

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile

data class RequesterComplaintStoreState(
    val complainTiles: Map<ComplaintTile, Boolean> = emptyMap(),
    val complainMessage: String = "",
    val userSendComplaints: Boolean = false,
)
