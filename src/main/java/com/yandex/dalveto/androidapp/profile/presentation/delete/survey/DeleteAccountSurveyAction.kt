/*
 * Survey screen UI events: continue pressed, comment text changed, and a tile toggled by name to
 * its new on/off state.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.survey

sealed class DeleteAccountSurveyAction {
    sealed class UiEvent : DeleteAccountSurveyAction() {

        object NextClicked : UiEvent()

        class CommentChanged(val comment: String) : UiEvent()

        class TileToggled(val name: String, val enabled: Boolean) : UiEvent()
    }
}
