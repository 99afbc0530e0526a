/*
 * Fetches the current user and sorts them into one sign-in outcome for the Keycloak flow.
 * fetchRole pipes userManager.fetch through a mapping transformer and then an error transformer.
 * Subscribers therefore get either a single Result or the error produced for
 * KEYCLOAK_CHECK_USER_ROLE.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain

import com.yandex.dalveto.androidapp.resources.User
import com.yandex.dalveto.androidapp.resources.UserRole
import com.yandex.dalveto.androidapp.resources.user.UserLifecycleTracker
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import auth.AuthServices
import io.reactivex.Single
import io.reactivex.SingleTransformer

class CheckUserRoleInteractor(
    private val userManager: UserManager
) {

    /**
     * Worker, RequiresRegistration and UserIsBanned are singletons. Only Unsupported carries data:
     * the role that was refused.
     */
    sealed class Result {

        object Worker : Result()
        object RequiresRegistration : Result()
        object UserIsBanned : Result()
        data class Unsupported(val userRole: UserRole) : Result()
    }

    /**
     * Records the login before any check, so banned and unsupported users are tracked as logged in
     * too. The ban check runs first, so a banned WORKER yields UserIsBanned and never Worker.
     */
    private fun checkUserRole(): SingleTransformer<User, Result> {
        return SingleTransformer { singleUser ->
            singleUser.map { user ->
                UserLifecycleTracker.loggedIn(user, AuthServices.Method.KEYCLOAK)
                if (user.hasSystemBan()) {
                    return@map Result.UserIsBanned
                }
                // The when is used as a value and has no else branch, so adding a UserRole
                // constant will not compile until it gets a branch here.
                return@map when (val role = user.role) {
                    UserRole.WORKER -> {
                        Result.Worker
                    }
                    UserRole.GUEST -> {
                        Result.RequiresRegistration
                    }
                    UserRole.ANONYMOUS,
                    UserRole.DELETED_WORKER,
                    UserRole.REQUESTER,
                    UserRole.DELETED_REQUESTER,
                    UserRole.ADMIN,
                    UserRole.UNKNOWN -> {
                        Result.Unsupported(role)
                    }
                }
            }
        }
    }

    /**
     * Replaces any upstream error, from the fetch or from the mapping, with the Single that
     * wrapSingle builds for KEYCLOAK_CHECK_USER_ROLE.
     */
    private fun wrapExceptionCode(): SingleTransformer<Result, Result> {
        return SingleTransformer { single ->
            single.onErrorResumeNext(SandboxErrorCode.KEYCLOAK_CHECK_USER_ROLE.wrapSingle())
        }
    }

    /**
     * The error transformer is composed last so that it also covers exceptions thrown inside the
     * mapping.
     */
    fun fetchRole(): Single<Result> =
        userManager
            .fetch()
            .compose(checkUserRole())
            .compose(wrapExceptionCode())
}
