/*
 * Handles cross-site request forgery errors by logging the user out with the rejected-CSRF-token
 * reason. It then opens the login screen on the main thread and resolves the request with false.
 */
package com.yandex.dalveto.androidapp.errors.observers

import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.crowd.core.errors.errors.CrossSiteRequestForgeryError
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CrossSiteRequestForgeryObserverDelegate(
        private val logoutInteractor: LogoutInteractor
) : ObserverDelegate {

    override fun isForRequest(request: ErrorRequest): Boolean {
        val error = request.error
        return error is CrossSiteRequestForgeryError
    }

    /**
     * The login screen opens and the request resolves false only after logout completes or fails.
     */
    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        // onErrorComplete turns a failed logout into completion, which is why the subscribe
        // callback below needs no error handler. Disposing the returned handle before logout
        // finishes skips navigation and leaves the request unresolved.
        return logoutInteractor.logout(LogoutReason.CSRF_TOKEN_REJECTED)
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    activity.startActivity(LoginActivity.getStartIntent(activity))
                    request.onSuccess(false)
                }
    }
}
