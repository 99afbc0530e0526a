/*
 * Decides whether a request that failed with HTTP 401 or 403 should be retried once authorization
 * is renewed. It returns true only when a token could be obtained. If the failed request carried a
 * token, that token is dropped before a new one is requested; otherwise a token is simply fetched.
 * Each token call blocks the calling thread for up to ten seconds, and any error or timeout is
 * reported and treated as no token.
 */
package com.yandex.dalveto.androidapp.network.errors.handlers

import auth.AuthService
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException
import com.yandex.dalveto.androidapp.resources.user.UserManager
import io.reactivex.functions.Predicate
import io.reactivex.Maybe
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit

class UnauthorizedErrorHandler(
        private val authService: AuthService,
        private val userManager: UserManager
) : Predicate<Throwable> {
    companion object {
        private val UNAUTHORIZED_CODES = setOf(401, 403)
        private const val TIMEOUT = 10L
    }

    override fun test(error: Throwable): Boolean {
        if (!isUnauthorizedError(error)) {
            return false
        }
        // The cast in extractAuthorizationToken is only reached after the check above has
        // confirmed the exception type.
        val authToken = extractAuthorizationToken(error)
        val token = when {
            // For example, "OAuth abc" yields "abc", which is dropped and then replaced; a missing
            // header yields a blank string, so a token is just fetched.
            authToken.isNotBlank() -> refreshToken(authToken)
            else -> fetchToken()
        }

        // An empty Maybe makes blockingGet return null, which gives false.
        return token != null
    }

    private fun fetchToken(): String? = authService.authorizationToken()
            .timeout(TIMEOUT, TimeUnit.SECONDS)
            .onErrorResumeNext { error: Throwable ->
                ErrorReporter.report(error)
                Maybe.empty()
            }
            .blockingGet()

    /**
     * andThen requests the new token only after dropToken completes.
     */
    private fun refreshToken(authToken: String) = authService
            .dropToken(authToken)
            .andThen(authService.authorizationToken())
            .timeout(TIMEOUT, TimeUnit.SECONDS)
            .onErrorResumeNext { error: Throwable ->
                ErrorReporter.report(error)
                Maybe.empty()
            }
            .blockingGet()

    // The token is the part of the authorization value after the scheme, e.g. "OAuth <token>"
    private fun extractAuthorizationToken(e: Throwable) = (e as DalvetoHttpException).request
            .header("Authorization").orEmpty()
            .substringAfter(" ")

    private fun isUnauthorizedError(e: Throwable) =
            e is DalvetoHttpException && e.statusCode in UNAUTHORIZED_CODES

}
