/*
 * Implements AuthUiService by placing a fresh login-flow fragment into a given container view. The
 * nested Factory builds the service from the host's fragment manager and container id.
 */
package com.yandex.dalveto.androidapp.auth.keycloak

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowFragment

import auth.AuthUiService

class KeycloakAuthUiService(
    private val resultCaller: ActivityResultCaller,
    private val fragmentManager: FragmentManager,
    private val containerViewId: Int

) : AuthUiService {

    override fun login() {
        val authFlowFragment = KeycloakLoginFlowFragment.getNewInstance()
        // replace removes whatever the container held, and the tag allows a later lookup by TAG.
        // The commit is asynchronous and throws if issued after the host saved its state.
        fragmentManager
            .beginTransaction()
            .replace(containerViewId, authFlowFragment, KeycloakLoginFlowFragment.TAG)
            .commit()
    }

    class Factory : AuthUiService.Factory {

        override fun create(
            resultCaller: ActivityResultCaller,
            fragmentManager: FragmentManager,
            containerViewId: Int
        ) = KeycloakAuthUiService(resultCaller, fragmentManager, containerViewId)
    }
}
