package com.yandex.dalveto.androidapp.auth.keycloak.status

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler

/**
 * The presenter's class name is the key, so save and restore always match.
 */
private fun SavedStateHandler.restoreState() =
    getParcelable(KeycloakStatusPresenter::class.java.name, KeycloakStatusPresenter.State::class.java)

private fun SavedStateHandler.saveState(state: KeycloakStatusPresenter.State) {
    putParcelable(KeycloakStatusPresenter::class.java.name, state)
}
