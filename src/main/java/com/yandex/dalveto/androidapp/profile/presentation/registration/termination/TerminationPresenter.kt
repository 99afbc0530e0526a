/*
 * Logs the user out with the aborted-registration reason as soon as the view connects, then closes
 * the screen through the router. A logout error is reported and turned into completion, so the
 * exit still follows. The factory builds the presenter from a Dagger component seeded with the
 * given dependencies.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.termination

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.di.registration.termination.DaggerTerminationComponent
import com.yandex.dalveto.androidapp.profile.di.registration.termination.TerminationDeps
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.resources.user.LogoutReason
import reporting.ErrorReporter
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TerminationPresenter(
    private val router: Router,
    private val logoutInteractor: LogoutInteractor,
    mainScheduler: Scheduler,
) : BasePresenter<Any, Any, Any>(mainScheduler) {

    private fun subscribeLogout(): Disposable {
        return logoutInteractor.logout(LogoutReason.ABORTED_REGISTRATION)
            // Logout errors are reported and swallowed so the screen always exits
            .onErrorComplete {
                ErrorReporter.report(it)
                true
            }
            .observeOn(mainScheduler)
            .subscribe {
                router.exit()
            }
    }

    override fun onConnect(): Disposable {
        // Wraps the base disposable together with the logout subscription, so disposing the
        // returned one cancels both.
        return CompositeDisposable(super.onConnect()).apply {
            this += subscribeLogout()
        }
    }

    companion object {

        fun createFactory(terminationDeps: TerminationDeps): ViewModelProvider.Factory =
            InitializerViewModelFactoryBuilder()
                .apply {
                    // Registers an initializer for TerminationPresenter only; the presenter comes
                    // from a newly built component each time the initializer runs.
                    addInitializer(TerminationPresenter::class) {
                        DaggerTerminationComponent.builder().terminationDeps(terminationDeps)
                            .build().presenter
                    }
                }
                .build()
    }
}
