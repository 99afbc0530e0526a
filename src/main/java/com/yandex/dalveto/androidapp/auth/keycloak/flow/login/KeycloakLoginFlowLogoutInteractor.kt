/*
 * Logs out of Keycloak and, once the remote logout completes, clears the local user, tracks the
 * logout and notifies the listener. The local steps run only in doOnComplete. A failed remote
 * logout therefore leaves the stored user in place and sends no notification, and the login flow's
 * callers swallow that error with onErrorComplete.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import keycloak.KeycloakAuthService

import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.User
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.resources.user.UserLifecycleTracker
import com.yandex.dalveto.androidapp.resources.user.UserManager

import auth.AuthServices

import io.reactivex.Completable

class KeycloakLoginFlowLogoutInteractor(
    private val listener: LogoutListener,
    private val authService: KeycloakAuthService,
    private val userManager: UserManager,
) : LogoutInteractor {

    /**
     * Order inside the callback: the user is read and dropped, the logout is tracked with that
     * user, then the listener is notified.
     */
    override fun logout(reason: LogoutReason): Completable {
        return authService
            .logout(true)
            .doOnComplete {
                dropUser()
                    .run { trackLoggedOut(reason, this) }
                notifyLoggedOut(reason)
            }
    }

    /**
     * also returns the user read before dropUser, so tracking still has it after the manager
     * forgets it.
     */
    private fun dropUser(): User {
        return userManager.user.also { userManager.dropUser() }
    }

    private fun notifyLoggedOut(reason: LogoutReason) {
        listener.onLogout(reason)
    }

    private fun trackLoggedOut(reason: LogoutReason, user: User) {
        with(UserLifecycleTracker) { loggedOut(user, AuthServices.Method.KEYCLOAK, reason) }
    }
}
