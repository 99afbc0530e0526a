/*
 * Signs the user out of every auth method and then clears local state, but only after those remote
 * logouts succeed. logout defers reading the preferred auth type until subscription, logs out of
 * each auth service in turn, invalidates the auth services and passes the saved type on to the
 * success step. That step records the logout, resets the worker component, cancels scheduled work
 * and badges, drops the user and tells the listener. If any auth logout or the invalidation fails,
 * none of the local steps run and the error reaches the caller.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors

import auth.AuthServices
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.resources.user.UserLifecycleTracker
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import rxkey.RxKeyPolicy as RxDefaults
import rxkey.RxKeyMode as RxPolicy
import rxkey.RxKeyOperators as RxSupport
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

internal class LogoutInteractorImpl(
    private val logoutListener: LogoutListener,
    private val authServices: AuthServices,
    private val userManager: UserManager,
    private val badgeNotificationManager: BadgeNotificationManager,
    private val workRequestsProcessor: WorkRequestsProcessor,
    private val userHappinessInteractor: UserHappinessInteractor,
) : LogoutInteractor {

    /**
     * Only these reasons report the logout to userHappinessInteractor.
     */
    private val switchAccountReasons = setOf(
        LogoutReason.MANUAL,
        LogoutReason.ACCOUNT_DELETED,
        LogoutReason.UNSUPPORTED_ROLE,
    )

    private fun cancelBadgeNotifications() {
        badgeNotificationManager.cancel()
    }

    private fun cancelScheduledJobs() {
        workRequestsProcessor.cancelAllWork()
    }

    private fun dropUser() {
        userManager.dropUser()
    }

    /**
     * concatMapCompletable runs each method's logout only after the previous one completes, so a
     * failure in one skips the remaining methods and the invalidate step.
     */
    private fun innerLogout(): Completable {
        // Logs out of every auth type, not just the preferred one.
        return Observable.fromArray(*AuthServices.Method.values())
            .concatMapCompletable { authServices.getAuthService(it).logout() }
    }

    private fun notifyListeners(reason: LogoutReason) {
        logoutListener.onLogout(reason)
    }

    private fun registerLogout(authType: AuthServices.Method, reason: LogoutReason) {
        // Must run before dropUser, which would remove the user read here.
        val logoutUser = userManager.getUser()
        UserLifecycleTracker.loggedOut(logoutUser, authType, reason)
        // The tracker records every logout, while the happiness count depends on the reason:
        // ACCOUNT_DELETED records and registers, and a reason outside the set only records.
        if (switchAccountReasons.contains(reason)) {
            userHappinessInteractor.registerLogout()
        }
    }

    private fun resetWorkerComponent() {
        DalvetoApplication.getInjectManager().resetWorkerComponent()
    }

    /**
     * Because of Single.defer, the auth type and all remote calls are taken at subscription time,
     * not when logout is called.
     */
    override fun logout(reason: LogoutReason): Completable {
        return RxSupport.withKey(
            Single.defer {
                // Read before invalidate so the tracked type is the one in use before logout.
                val authType = authServices.preferredAuthType
                // toSingleDefault passes the type read before invalidation through to doOnSuccess.
                innerLogout()
                    .andThen(authServices.invalidate())
                    .toSingleDefault(authType)
            }
                .doOnSuccess { authType ->
                    registerLogout(authType, reason)
                    // These local clean-up steps run only after every auth logout has succeeded.
                    // Listeners are told last, once the user has been dropped.
                    resetWorkerComponent()
                    cancelScheduledJobs()
                    cancelBadgeNotifications()
                    dropUser()
                    notifyListeners(reason)
                }
                .ignoreElement(),
            DalvetoRxKey.Logout,
            RxDefaults.DEFAULT,
            RxPolicy.KEEP
        )
    }
}
