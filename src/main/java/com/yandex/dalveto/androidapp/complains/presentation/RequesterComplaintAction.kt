/*
 * Inputs to the complaint presenter: Wish subclasses are user interactions sent by the dialog
 * through its action relay, and Effect carries complaint tiles once they are loaded.
 */
package com.yandex.dalveto.androidapp.complains.presentation

import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile

sealed class RequesterComplaintAction {

    sealed class Wish : RequesterComplaintAction() {

        object CancelCliced : Wish()
        object SubmitClicked : Wish()
        class ComplaintItemToggled(val name: String, val selected: Boolean) : Wish()
        class ComplaintTextUpdated(val message: String) : Wish()
        object DialogDismissed : Wish()
    }

    sealed class Effect : RequesterComplaintAction() {
        class TilesLoaded(val complaintTiles: List<ComplaintTile>) : Effect()
    }
}
