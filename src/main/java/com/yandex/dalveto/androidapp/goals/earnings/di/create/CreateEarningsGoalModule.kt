/*
 * Builds the create-goal presenter from its use case, router and error collaborators, and hands it
 * the Android main-thread scheduler directly instead of taking one as a parameter. The second
 * method wraps a map from ViewModel classes to providers in a factory, so a screen can obtain its
 * presenter by class.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.ErrorObserver
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.CreateEarningsGoalUseCase
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalPresenter
import ya.ViewModelFactory as MapViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

class CreateEarningsGoalModule {

    /**
     * Typed as ViewModel, matching the value type of the provider map that provideViewModelFactory
     * receives.
     */
    fun createEarningsGoalPresenter(
        createEarningsGoalUseCase: CreateEarningsGoalUseCase,
        router: MainSmartRouter,
        errorHandler: ErrorHandler,
        errorObserver: ErrorObserver
    ): ViewModel = CreateEarningsGoalPresenter(
        createEarningsGoalUseCase,
        router,
        errorHandler,
        errorObserver,
        AndroidSchedulers.mainThread()
    )

    fun provideViewModelFactory(
        map: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory = MapViewModelFactory(map)
}
