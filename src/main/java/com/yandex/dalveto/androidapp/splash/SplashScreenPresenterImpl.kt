/*
 * Runs the app's startup check chain and tells the view where to go next. onCreate registers a
 * session and tracks install data on the first session. onStart stores a referral code and starts
 * setup, which checks connectivity, the cached version, authorization and caches in sequence.
 * Setup emits true to finish or false to show the missing-cache dialog. All subscriptions share
 * one CompositeDisposable that onStop clears, so work is cancelled when the activity stops and
 * rerun on the next start. Any error in the chain is reported and turned into a logout, after
 * which setup finishes as a success.
 */
package com.yandex.dalveto.androidapp.splash

import androidx.appcompat.app.AppCompatActivity
import com.yandex.dalveto.androidapp.BaseActivity
import auth.AuthServices
import auth.authService
import com.yandex.crowd.core.initialization.InitializationStatus
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor
import com.yandex.dalveto.androidapp.initializer.SynchronousDataInitializer
import com.yandex.dalveto.androidapp.preferences.OnboardingPreferences
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import com.yandex.dalveto.androidapp.resources.user.UserManager
import com.yandex.dalveto.androidapp.utils.BranchInteractor
import com.yandex.dalveto.androidapp.utils.InstallReferrerUtils
import com.yandex.dalveto.androidapp.versions.CheckResultData
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import javax.inject.Inject
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import reporting.ErrorReporter
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class SplashScreenPresenterImpl(
    private val view: SplashScreenView,
    injector: DalvetoApplicationComponent
) : SplashScreenPresenter {

    /**
     * clear() rather than dispose() keeps this container usable, so later starts and dialog clicks
     * can still add subscriptions.
     */
    private val subscriptions = CompositeDisposable()

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var branchInteractor: BranchInteractor

    @Inject
    lateinit var userHappinessInteractor: UserHappinessInteractor

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var logoutInteractor: LogoutInteractor

    @Inject
    lateinit var authServices: AuthServices

    @Inject
    lateinit var syncronousDataInitializer: SynchronousDataInitializer

    @Inject
    lateinit var onboardingPreferences: OnboardingPreferences

    @Inject
    lateinit var versionChecker: SupportedVersionChecker

    init {
        // Injection in init fills every lateinit field before any presenter method can read it;
        // reading one earlier would throw.
        injector.inject(this)
    }

    override fun onCreate(activity: AppCompatActivity) {
        userHappinessInteractor.registerNewSession()
        if (userHappinessInteractor.isFirstSession()) {
            InstallReferrerUtils.trackInstallData(activity)
        }
    }

    override fun onStart(activity: BaseActivity) {
        branchInteractor.persistReferralCode(activity)
        setupApplication()
    }

    override fun onStop() {
        subscriptions.clear()
    }

    override fun onRefreshDialogButtonClick() {
        setupApplication()
    }

    override fun onLogoutDialogButtonClick() {
        // logout() swallows its own errors, so finishSetup always runs here and then reads the
        // updated user state.
        logout(LogoutReason.APPLICATION_SETUP_MANUAL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { finishSetup() }.addTo(subscriptions)
    }

    private fun setupApplication() {
        (networkManager.checkInternetConnectivity()
                .flatMap { online -> setupApplication(online) }
                .onErrorResumeNext { e ->
                    ErrorReporter.report(SandboxErrorCode.APPLICATION_SETUP_ERROR.wrap(e))
                    // logout() always emits true, so after an error the subscriber calls
                    // finishSetup instead of showing the dialog.
                    logout(LogoutReason.APPLICATION_SETUP_ERROR)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isSuccessful -> if (isSuccessful) finishSetup() else view.showMissingCacheDialog() }).addTo(subscriptions)
    }

    private fun setupApplication(isOnline: Boolean): Single<Boolean> = checkVersion()
        .flatMap { checkAuthorized(isOnline) }
        .flatMap { isAuthorized ->
            val isWorker = userManager.isWorker()
            // A worker who is authorized gets the cache check result. A worker who is not
            // authorized is logged out and yields true. A non-worker yields true at once, and
            // finishSetup then asks for login.
            if (isWorker && isAuthorized) {
                initializeCaches(isOnline)
            } else if (isWorker) {
                logout(LogoutReason.TOKEN_UPDATE_ERROR)
            } else {
                Single.just(true)
            }
        }

    /**
     * The result value is ignored by the caller; only success matters, and a failure falls through
     * to the error handler in setupApplication().
     */
    private fun checkVersion(): Single<CheckResultData> = versionChecker.checkVersionCached()

    private fun checkAuthorized(isOnline: Boolean): Single<Boolean> = Completable
        .defer { if (isOnline) authServices.invalidate() else Completable.complete() }
        .andThen(Single.defer { authServices.authService().authorized() })

    private fun initializeCaches(isOnline: Boolean): Single<Boolean> = syncronousDataInitializer
        .checkCache(Single.just(isOnline))
        .map { it == InitializationStatus.AVAILABLE }

    private fun logout(reason: LogoutReason): Single<Boolean> = logoutInteractor
        .logout(reason).onErrorComplete().toSingleDefault(true)

    /**
     * Login is requested whenever the user is not a worker at this point; onboarding is decided by
     * the stored preference.
     */
    private fun finishSetup() = view.finishSetup(
        showLogin = !userManager.isWorker(),
        showOnboarding = onboardingPreferences.shouldShowOnboarding()
    )
}
