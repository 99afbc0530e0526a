/*
 * Implements AuthService by forwarding each call to whatever AuthServices.authService() returns.
 * AuthServices comes from a Dagger Lazy and is fetched when a method is called. For the reactive
 * calls, authService() runs only at subscription, so each subscription uses the service current at
 * that moment.
 */
package com.yandex.dalveto.androidapp.auth.integration

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import auth.AuthService
import auth.AuthServices
import auth.UiService
import auth.authService
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class RuntimeAuthService(private val authServicesLazy: Lazy<AuthServices>) : AuthService {

    /**
     * This is a getter, not a stored field, so every access goes through Lazy.get(). Dagger's Lazy
     * creates the instance on first use.
     */
    val authServices: AuthServices
        get() = authServicesLazy.get()

    override fun authorized() = authServices.flatMapSingle { authorized() }

    override fun authorizationToken() = authServices.flatMapMaybe { authorizationToken() }

    override fun authorizationUrl(url: String) = authServices.flatMapMaybe { authorizationUrl(url)  }

    override fun authorizationCookie(domain: String) = authServices.flatMapMaybe { authorizationCookie(domain) }

    override fun dropToken(token: String): Completable = authServices.flatMapCompletable { dropToken(token) }

    override fun createUiService(
        resultCaller: ActivityResultCaller,
        fragmentManager: FragmentManager,
        containerViewId: Int,
    ): UiService {
        // Unlike the reactive calls, this resolves the current service at once, so the returned
        // UiService is tied to that service.
        return authServices.map { createUiService(resultCaller, fragmentManager, containerViewId) }
    }

    override fun logout(): Completable = authServices.flatMapCompletable { logout() }

    // The reactive helpers defer resolving the current auth service until subscription.
    companion object {
        private fun <R : Any> AuthServices.flatMapSingle(mapper: AuthService.() -> Single<R>): Single<R> =
            Single.defer { mapper(authService()) }

        private fun <R : Any> AuthServices.flatMapMaybe(mapper: AuthService.() -> Maybe<R>): Maybe<R> =
            Maybe.defer { mapper(authService()) }

        private fun AuthServices.flatMapCompletable(mapper: AuthService.() -> Completable): Completable =
            Completable.defer { mapper(authService()) }

        /**
         * This is a direct call with no deferral, and only createUiService uses it.
         */
        private fun <R> AuthServices.map(mapper: AuthService.() -> R): R = mapper(authService())
    }
}
