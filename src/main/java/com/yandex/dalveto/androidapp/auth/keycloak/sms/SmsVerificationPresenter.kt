package com.yandex.dalveto.androidapp.auth.keycloak.sms

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler

/**
 * Save and restore share the presenter's class name as key; null means nothing was saved.
 */
private fun SavedStateHandler.restoreState(): SmsVerificationState? =
    getParcelable(
        SmsVerificationPresenter::class.java.name,
        SmsVerificationState::class.java
    )

private fun SavedStateHandler.saveState(state: SmsVerificationState) =
    putParcelable(
        SmsVerificationPresenter::class.java.name,
        state
    )
