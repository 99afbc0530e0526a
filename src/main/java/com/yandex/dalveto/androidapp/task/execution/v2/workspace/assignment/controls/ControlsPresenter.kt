/*
 * Interactor-to-view contract: setters for the button's visibility and enabled state, plus a
 * stream of click events.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls

import io.reactivex.Observable

interface ControlsPresenter {
    fun setVisibility(visible: Boolean)
    fun setEnabled(enabled: Boolean)
    fun uiEvents(): Observable<UiEvent>

    sealed interface UiEvent {
        object SubmitClicked : UiEvent
    }
}
