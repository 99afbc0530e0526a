/*
 * Decides on connect whether a Keycloak session exists and reports the outcome to a Listener. The
 * auth check feeds into a user fetch, and each outcome ends in exactly one listener call. For
 * example, authorized with a non-null identity provider calls onAuthorized. Not authorized, a null
 * provider, or an error calls onUnauthorized, and errors are also reported first.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init

import keycloak.KeycloakAuthService
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.resources.user.UserManager
import reporting.ErrorReporter
import auth.AuthProvider as IdentityProvider
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class KeycloakInitLoginFlowPresenter(
    private val authService: KeycloakAuthService,
    private val userManager: UserManager,
    private val listener: Listener,
    mainScheduler: Scheduler
) : BasePresenter<Any, Any, Any>(mainScheduler) {

    override fun onConnect(): Disposable {
        val disposables = CompositeDisposable(super.onConnect())
        // Joined with the base connection's disposables, so disconnecting cancels an in-flight
        // check.
        disposables += subscribeStateRestoration()
        return disposables
    }

    private fun subscribeStateRestoration(): Disposable {
        return authService.authorized()
            .flatMapMaybe {
                // Only a signed-in session goes on to fetch the user; false completes empty, which
                // the subscriber treats as unauthorized.
                if (it) identityProvider()
                else Maybe.empty()
            }
            .subscribeBy(
                onError = {
                    ErrorReporter.report(it)
                    listener.onUnauthorized()
                },
                onComplete = listener::onUnauthorized,
                onSuccess = listener::onAuthorized,
            )
    }

    private fun identityProvider(): Maybe<IdentityProvider> {
        // toOptional plus filterSome turns a null identityProvider into an empty Maybe, so the
        // listener never receives null.
        return userManager.fetch()
            .map { it.identityProvider.toOptional() }
            .filterSome()
    }

    interface Listener {
        fun onAuthorized(identityProvider: IdentityProvider)
        fun onUnauthorized()
    }
}
