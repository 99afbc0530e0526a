/*
 * Contract for a Keycloak auth root screen's presenter: connecting, saving state and consuming
 * back presses.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow

import com.yandex.crowd.core.ui.fragment.BackPressHandler

interface KeycloakAuthRootPresenter : BackPressHandler {

    fun connect()

    fun saveState()

    override fun handleOnBackPressed(): Boolean
}
