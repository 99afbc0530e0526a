/*
 * Background worker that asks the Keycloak auth service for an authorization token. It returns
 * success when a token comes back, and retry when none arrives, when the service is missing or
 * when an error occurs.
 */
package ai.dalveto.android.auth.keycloak.work

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import keycloak.KeycloakAuthService
import reporting.ErrorReporter
import i.KeycloakAuthComponent
import io.reactivex.Single
import ya.DependencyLocator

/**
 * WorkManager Worker with refresh session tokens routine.
 */
class RefreshSessionTokensWork(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    /**
     * Null when the locator finds no KeycloakAuthComponent; createWork then returns retry without
     * calling anything.
     */
    private val authService: KeycloakAuthService? =
        DependencyLocator.findDependencies(appContext, KeycloakAuthComponent::class.java)
            ?.keycloakAuthService

    override fun createWork(): Single<Result> {
        authService?.let { return refreshTokens(it) }
        return Single.just(Result.retry())
    }

    private fun refreshTokens(authService: KeycloakAuthService): Single<Result> {
        return authService.authorizationToken()
            .map {
                Result.success()
            }
            .toSingle(Result.retry())
            .onErrorReturn { handleError(it) }
    }

    /**
     * Every error is reported and mapped to retry, so the returned Single never fails.
     */
    private fun handleError(error: Throwable): Result {
        ErrorReporter.report(error)
        return Result.retry()
    }
}
