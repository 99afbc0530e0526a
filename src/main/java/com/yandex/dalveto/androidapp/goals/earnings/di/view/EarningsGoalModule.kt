/*
 * Builds the goal-viewing presenter from fetch and reset use cases, the router, error
 * collaborators and a date-time provider. The Android main-thread scheduler is supplied here
 * rather than injected. A second method wraps a class-keyed map of ViewModel providers in a
 * factory, so the screen can look up its presenter by class.
 */
package com.yandex.dalveto.androidapp.goals.earnings.di.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.errors.ErrorHandler
import com.yandex.crowd.core.errors.ErrorObserver
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.ResetEarningsGoalUseCase
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalPresenter
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import ya.ViewModelFactory as MapViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

class EarningsGoalModule {

    /**
     * Returned as ViewModel, the value type of the provider map. The scheduler is always the main
     * thread here, so a different scheduler would mean changing this method, not the graph.
     */
    fun earningsGoalPresenter(
        fetchEarningsGoalUseCase: FetchEarningsGoalUseCase,
        resetEarningsGoalUseCase: ResetEarningsGoalUseCase,
        router: MainSmartRouter,
        errorHandler: ErrorHandler,
        errorObserver: ErrorObserver,
        dateTimeProvider: DateTimeProvider
    ): ViewModel = EarningsGoalPresenter(
        fetchEarningsGoalUseCase,
        resetEarningsGoalUseCase,
        router,
        errorHandler,
        errorObserver,
        dateTimeProvider,
        AndroidSchedulers.mainThread()
    )

    fun provideViewModelFactory(
        map: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory = MapViewModelFactory(map)
}
