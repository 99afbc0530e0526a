/*
 * Handles an error request by showing a non-cancelable dialog whose texts come from the subclass's
 * phoneScenario, offering either logout or a move to the secure phone screen. The request is
 * answered with false right after the dialog is shown, before either button is pressed, so the
 * buttons then act on their own. Logging out leads to the login screen, while the other button
 * routes through the main router.
 */
package com.yandex.dalveto.androidapp.errors.observers

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.yandex.crowd.core.errors.ErrorRequest
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

internal abstract class SecurePhoneObserverDelegate constructor(
    private val logoutInteractor: LogoutInteractor
) : ObserverDelegate {

    /**
     * Resolved on first use, which in this class happens only when the positive button is pressed;
     * if the worker component is null at that moment, the click throws RuntimeException.
     */
    private val mainSmartRouter: MainSmartRouter by lazy {
        DalvetoApplication.getInjectManager().workerComponent?.mainSmartRouter
            ?: throw RuntimeException("Worker component is not initialized")
    }

    /**
     * Supplies every dialog string resource and is also passed on to the secure phone screen.
     */
    abstract val phoneScenario: PhoneScenario

    @SuppressLint("CheckResult")
    override fun onNext(request: ErrorRequest, activity: FragmentActivity): Disposable {
        // An already disposed request gets no dialog and an already disposed handle.
        if (request.isDisposed) {
            return Disposables.disposed()
        }

        DalvetoDialog.Builder()
            .setTitle(phoneScenario.logOutTitleRes)
            .setContent(phoneScenario.logOutDescriptionRes)
            .setCancelable(false)
            .setNegativeButton(phoneScenario.logOutNegativeButtonRes) { dialog, _ ->
                logoutInteractor.logout(LogoutReason.INVALID_PHONE)
                    .onErrorComplete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Runs only after logout completes or fails, on the main thread.
                        activity.startActivity(LoginActivity.getStartIntent(activity))
                    }
                dialog.dismiss()
            }
            .setPositiveButton(phoneScenario.logOutPositiveButtonRes) { dialog, _ ->
                mainSmartRouter.navigateTo(DalvetoScreen.SecurePhoneScreen(phoneScenario))
                dialog.dismiss()
            }
            .build(activity)
            .show()

        request.onSuccess(false)
        val disposable = Disposables.disposed()
        request.doOnDispose { disposable.dispose() }
        return disposable
    }

}
