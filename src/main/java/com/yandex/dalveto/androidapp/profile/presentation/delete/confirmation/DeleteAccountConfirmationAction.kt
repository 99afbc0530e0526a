/*
 * Models each action the delete-account confirmation screen can receive as a sealed hierarchy:
 * UiEvent holds user clicks, while SideEffect reports Worker changes and whether account deletion
 * succeeded or failed.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation

import com.yandex.dalveto.androidapp.resources.Worker

sealed class DeleteAccountConfirmationAction {

    sealed class UiEvent : DeleteAccountConfirmationAction() {
        object DeleteAccountClicked : UiEvent()
        object ConfirmDeletionClicked : UiEvent()
        object NavigateBackClicked : UiEvent()
        class OpenSupportClicked(val url: String) : UiEvent()
    }

    sealed class SideEffect : DeleteAccountConfirmationAction() {
        data class WorkerChanged(val worker: Worker) : SideEffect()
        object DeleteAccountFinishedWithSuccess : SideEffect()
        /**
         * Keeps the Throwable that caused the failure.
         */
        data class DeleteAccountFinishedWithError(val error: Throwable) : SideEffect()
    }
}
