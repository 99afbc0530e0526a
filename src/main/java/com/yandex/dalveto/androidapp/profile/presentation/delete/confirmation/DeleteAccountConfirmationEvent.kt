/*
 * Lists the screen events: showing the confirmation, or showing an error with its Throwable.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation

sealed class DeleteAccountConfirmationEvent {
    object ShowConfirmatiton : DeleteAccountConfirmationEvent()
    class ShowError(val error: Throwable) : DeleteAccountConfirmationEvent()
}
