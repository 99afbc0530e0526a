/*
 * Dagger module with a single static provider that assembles TerminationPresenter from the router
 * and logout interactor found in the graph.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.termination

import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.presentation.registration.termination.TerminationPresenter
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers

@Module
abstract class TerminationModule {

    companion object {

        @JvmStatic
        @Provides
        fun presenter(
            router: Router,
            logoutInteractor: LogoutInteractor
        ): TerminationPresenter = TerminationPresenter(router, logoutInteractor, AndroidSchedulers.mainThread())
    }
}
