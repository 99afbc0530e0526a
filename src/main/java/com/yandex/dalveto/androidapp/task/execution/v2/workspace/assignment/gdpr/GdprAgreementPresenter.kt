/*
 * Declares the view contract: three setters for the agreement checkbox and one stream of user
 * events.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr

import io.reactivex.Observable

interface GdprAgreementPresenter {

    sealed interface UiEvent {
        object MoreInfoClicked : UiEvent
        class AgreementStateChanged(val isAccepted: Boolean) : UiEvent
    }

    fun setAgreementVisibility(isVisible: Boolean)
    fun setAgreementState(isAccepted: Boolean)
    fun setAgreementHighlight(doHighlight: Boolean)

    fun uiEvents(): Observable<UiEvent>
}
