/*
 * Resolves access-denied error requests by fetching the current user and deciding whether the
 * request succeeds. A worker without a system ban goes through an agreements check, which shows
 * the agreements dialog when the latest version is not yet accepted. Any other role is logged out,
 * sent to the login screen and ends in an unacceptable-role error. The request resolves with true
 * only for an unbanned worker whose agreements end up accepted. Any error is stored as the cause
 * on the AccessDeniedError, and the request then resolves with false.
 */
package com.yandex.dalveto.androidapp.errors.observers

import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.AccessDeniedError
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.User
import com.yandex.dalveto.androidapp.resources.UserRole
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

class AccessDeniedObserverDelegate(
    private val userManager: UserManager,
    private val agreementsInteractor: AgreementsInteractor,
    private val logoutInteractor: LogoutInteractor
) : ObserverDelegate {

    /**
     * Runs the interactor's version check, passing true. It emits true straight away when the
     * agreements are already accepted and otherwise hands over to the dialog flow.
     */
    private fun checkAgreements(request: ErrorRequest): Single<Boolean> {
        return agreementsInteractor.checkVersion(true)
                .flatMap { agreementsAccepted ->
                    when {
                        agreementsAccepted -> Single.just(true)
                        else -> showAgreements(request)
                    }
                }
    }

    /**
     * Deferred, so the ban check runs only on subscription. A banned worker yields false and is
     * never shown the agreements dialog.
     */
    private fun checkUser(request: ErrorRequest, user: User): Single<Boolean> {
        return Single.defer {
            when {
                user.hasSystemBan() -> Single.just(false)
                else -> checkAgreements(request)
            }
        }
    }

    /**
     * Logs out, opens the login screen, and then always fails with an unacceptable-role error that
     * carries the original cause. A non-worker can therefore never resolve the request with true.
     */
    private fun logout(request: ErrorRequest, activity: FragmentActivity, userRole: UserRole): Single<Boolean> {
        return Completable.defer {
            // Anonymous users are logged out with the token-update reason, and every other
            // non-worker role with the unsupported-role reason.
            val reason = when (userRole) {
                UserRole.ANONYMOUS -> LogoutReason.TOKEN_UPDATE_ERROR
                else -> LogoutReason.UNSUPPORTED_ROLE
            }
            logoutInteractor.logout(reason)
        }
                .andThen(navigateToLoginScreen(activity, userRole))
                .andThen(Single.error<Boolean> {
                    ErrorEvent(
                            SettingsOperation.UNACCEPTABLE_USER_ROLE_ERROR,
                            ErrorCategory.UNACCEPTABLE_USER_ROLE,
                            request.error.cause
                    )
                })
    }

    private fun navigateToLoginScreen(activity: FragmentActivity, userRole: UserRole): Completable {
        // Built from an action that shows a toast and starts an activity, and subscribed on the
        // main thread.
        return Completable.fromAction {
            val resId = when (userRole) {
                UserRole.ANONYMOUS -> {
                    // not show extra messages while anonymous.
                    0
                }
                UserRole.DELETED_WORKER -> {
                    R.string.welcome_deleted_worker_role
                }
                else -> {
                    R.string.error_access_denied_for_action
                }
            }

            // Zero means no message, so anonymous users reach login silently while deleted workers
            // and other roles first see an explaining toast.
            if (resId != 0) {
                Toasts.showMessageRes(activity, resId, Toast.LENGTH_LONG)
            }

            activity.startActivity(LoginActivity.getStartIntent(activity))
        }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Deferred, so each subscription creates its own dialog. doFinally dismisses it whether the
     * user answers, it fails, or the chain is disposed.
     */
    private fun showAgreements(request: ErrorRequest) = Single.defer {
        val dialog = AgreementsDialog()

        dialog.show()
                .doFinally { dialog.dismiss() }
    }
            .flatMap { result ->
                when (result) {
                    // Any result other than SUCCESS becomes an error. The onErrorResumeNext below
                    // wraps it, like any dialog failure, as an agreement error.
                    AgreementsAcceptResult.SUCCESS -> Single.just(true)
                    else -> Single.error<Boolean> {
                        RuntimeException(
                                "The latest version of agreement is not accepted",
                                request.error.cause)
                    }
                }
            }
            .onErrorResumeNext { e ->
                Single.error(DalvetoAppException.wrap(ConnectionErrors.AGREEMENT_ERROR, e))
            }
            .subscribeOn(AndroidSchedulers.mainThread())

    override fun isForRequest(request: ErrorRequest): Boolean {
        val error = request.error
        return error is AccessDeniedError
    }

    /**
     * If the request is already disposed, an already-disposed handle is returned and nothing is
     * fetched. Otherwise results come back on the main thread.
     */
    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        return when {
            request.isDisposed -> Disposables.disposed()
            else -> userManager.fetch(false)
                    .flatMap { user ->
                        when (user.role) {
                            UserRole.WORKER -> {
                                checkUser(request, user)
                            }
                            else -> {
                                // Every role except WORKER, anonymous included, takes the logout
                                // path.
                                logout(request, activity, user.role)
                            }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            request::onSuccess
                    ) { e ->
                        (request.error as AccessDeniedError).setCause(e)
                        // Errors never escape. The cast relies on isForRequest having matched this
                        // request, and the request resolves with false after its cause is
                        // recorded.
                        request.onSuccess(false)
                    }
        }
    }
}
