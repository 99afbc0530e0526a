/*
 * Decides how a user gets signed in on the welcome screen: it either fetches details for an
 * already known user or tries an automatic Passport login, and falls back to an account chooser.
 * Every Rx chain is started through add, which puts it into one CompositeDisposable that is
 * cleared when the view pauses. A fetched user goes to the abstract processNewUserRole. A failure
 * goes through a map of handlers keyed by error code, then logs out and reopens the chooser.
 * Subclasses can override errorHandlers() to change how each code is handled.
 */
package com.yandex.dalveto.androidapp.welcome.login

import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.api.PassportLoginResult
import com.yandex.passport.api.PassportUid
import com.yandex.dalveto.androidapp.errors.TerminalErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.errors.handlers.handleWithOverrideKt
import com.yandex.dalveto.androidapp.resources.User
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.utils.CollectionUtils

import reporting.ErrorReporter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

abstract class BaseLoginPresenterImpl<V : BaseLoginView, M : BaseLoginModel>(protected val view: V, protected val model: M) : BaseLoginPresenter {

    /**
     * The field shares its name with the errorHandlers() method. This field is the
     * StandardErrorHandlers built from the view's standard error view, while the method supplies
     * the per-code map.
     */
    private val errorHandlers = StandardErrorHandlers(view.createStandardErrorView())

    /**
     * Cleared, not disposed, in onViewPaused, so later add calls can still register chains.
     */
    private val subscriptions = CompositeDisposable()

    private fun fetchUserDetails() {
        add {
            model
                    .fetchUser()
                    .compose(view.loadingViewSwitcher.asSingleTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::processNewUserRole,
                            this::handleLoginError
                    )
        }
    }

    /**
     * Runs inside doOnSuccess, before observeOn, so it is not moved to the main thread. The user
     * is switched first, then the autologin event is recorded, and only then are details fetched.
     */
    private fun onPasportAccountAutologined(uid: PassportUid) {
        switchUser(uid)
        trackYandexAccountAuthorized(true)
        fetchUserDetails()
    }

    private fun switchUser(uid: PassportUid) {
        model.switchUser(uid)
    }

    private fun trackNoConnection(exception: DalvetoAppException) {
        errorHandlers.handle(exception, InteractorError.WELCOME_NO_CONNECTION_ERROR)
    }

    /**
     * Values are sent as the strings "true" or "false". For example, a SOCIAL login choice sends
     * is_autologin "false" and is_social "true".
     */
    private fun trackYandexAccountAuthorized(isAutologin: Boolean = false, isSocial: Boolean = false) {
        ErrorReporter.report(
                "yandex_account_authorized",
                mapOf(
                        "is_autologin" to isAutologin.toString(),
                        "is_social" to isSocial.toString()
                )
        )
    }

    // Handler entry that reports the given error code as a no-connection error
    private fun trackingEntry(code: TerminalErrorCode): Map.Entry<TerminalErrorCode, (DalvetoAppException) -> Unit> =
            CollectionUtils.entry(code) { ex: DalvetoAppException -> trackNoConnection(ex) }

    /**
     * Any error from tryAutoLogin leads straight to the account chooser, and that error is not
     * reported. On success the toast shows the account's primary display name.
     */
    private fun tryAutoLoginThenUsual() {
        add {
            model.tryAutoLogin()
                    .compose(view.loadingViewSwitcher.asSingleTransformer())
                    .doOnSuccess { account -> onPasportAccountAutologined(account.uid) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { account ->
                                view.showSuccessAutoLoginToast(account.primaryDisplayName)
                            },
                            { startSelectAccountActivity() }
                    )
        }
    }

    /**
     * The lambda runs at once, so the chain is subscribed before it is added to the container.
     */
    protected fun add(d: () -> Disposable) {
        subscriptions.add(d())
    }

    /**
     * The two Passport codes report WELCOME_AUTH_FAIL wrapping the exception and show a toast. The
     * four connectivity codes go through trackNoConnection.
     */
    protected open fun errorHandlers(): Map<TerminalErrorCode, (DalvetoAppException) -> Unit> = CollectionUtils.newEnumMap(
            TerminalErrorCode::class.java,

            CollectionUtils.entry(TerminalErrorCode.PASSPORT_NOT_AUTHORIZED) { ex: DalvetoAppException ->
                ErrorReporter.report(InteractorError.WELCOME_AUTH_FAIL.wrap(ex))
                view.showPassportAccountNotAuthorizedToast()
            },
            CollectionUtils.entry(TerminalErrorCode.PASSPORT_ACCOUNT_ACCOUNT_NOT_FOUND) { ex: DalvetoAppException ->
                ErrorReporter.report(InteractorError.WELCOME_AUTH_FAIL.wrap(ex))
                view.showPassportAccountNotFoundToast()
            },
            trackingEntry(TerminalErrorCode.NO_CONNECTION),
            trackingEntry(TerminalErrorCode.NO_SERVER_CONNECTION),
            trackingEntry(TerminalErrorCode.NO_SECURITY_CONNECTION),
            trackingEntry(TerminalErrorCode.SERVER_UNAVAILABLE)
    )

    protected fun handleLoginError(error: Throwable) {
        // Passes the code map from errorHandlers() along with WELCOME_AUTH_FAIL.
        errorHandlers.handleWithOverrideKt(error, errorHandlers(), InteractorError.WELCOME_AUTH_FAIL)
        // Whatever the error and however it was handled, the user is logged out and sent back to
        // the chooser.
        logout(LogoutReason.LOGIN_FAILED)
        startSelectAccountActivity()
    }

    protected fun logout(logoutReason: LogoutReason) {
        model.logout(logoutReason)
    }

    /**
     * Only switches the user and records the event. Details are not fetched here.
     */
    override fun onPassportAccountChosen(loginResult: PassportLoginResult) {
        val uid: PassportUid = loginResult.uid
        switchUser(uid)
        trackYandexAccountAuthorized(isSocial = loginResult.loginAction == PassportLoginAction.SOCIAL)
    }

    override fun onPassportActivityCanceled() {
        logout(LogoutReason.ABORTED_ACCOUNT_SELECT)
        view.finishWithoutOverridingAnimation()
    }

    override fun onViewPaused() {
        subscriptions.clear()
    }

    protected abstract fun processNewUserRole(user: User)

    /**
     * With a null role the toast is skipped, but logout and the chooser still follow.
     */
    protected fun processUnsupportedRole(role: Int? = null) {
        role?.let {
            view.showUnsupportedRoleToast(role)
        }
        logout(LogoutReason.UNSUPPORTED_ROLE)
        startSelectAccountActivity()
    }

    protected fun resolveUserAuthState() {
        // A stored uid skips autologin entirely.
        if (model.hasUid()) {
            fetchUserDetails()
        } else {
            tryAutoLoginThenUsual()
        }
    }

    protected fun startSelectAccountActivity() {
        add {
            model.createChooseAccountIntent()
                    .compose(view.loadingViewSwitcher.asSingleTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { authIntent -> view.startChooseAccountActivity(authIntent) },
                            {
                                // When the chooser intent cannot be built, the screen finishes
                                // instead of retrying, because this method is itself the fallback
                                // of the other error paths.
                                ErrorReporter.report(InteractorError.CREATE_CHOOSE_ACCOUNT_INTENT_ERROR.wrap(it))
                                Timber.e("error creating passport activity")
                                view.finishWithoutOverridingAnimation()
                            }
                    )
        }
    }
}
