package com.yandex.dalveto.androidapp.phone

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler

/**
 * Stored under the handler's class name. restoreState must read with the same key.
 */
private fun saveState(savedStateHandler: SavedStateHandler, phoneState: PhoneState) =
    savedStateHandler.putParcelable(savedStateHandler.javaClass.name, phoneState)

private fun SavedStateHandler.restoreState(): PhoneState =
    getParcelable(javaClass.name, PhoneState::class.java)

// Resets the validation state so the phone is checked again after a retry
private fun reduceRetryClicked(action: PhoneAction.UiEvent.RetryClicked, state: PhoneState): PhoneState =
    state.copy(isPhoneValid = false, sendPhoneResult = null)

/**
 * Clearing isPhoneValid keeps the send button disabled after a result until the phone is edited
 * again.
 */
private fun reduceSendPhoneResult(action: PhoneAction.SideEffect.SendPhoneResult, state: PhoneState): PhoneState =
    state.copy(isPhoneValid = false, sendPhoneResult = action.result)
