/*
 * Module for the area selection screen. It builds an AreaSelectionPresenter for the AreaType it
 * was created with, asking the dependencies factory for the interactor and resources matching that
 * type. It also wraps a map from ViewModel classes to providers in a ViewModelFactory.
 */
package com.yandex.dalveto.androidapp.profile.di.area

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaSelectionPresenter
import com.yandex.dalveto.androidapp.profile.presentation.area.AreaType
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import ya.ViewModelFactory
import javax.inject.Provider
import io.reactivex.android.schedulers.AndroidSchedulers

class AreaSelectionModule(private val areaType: AreaType) {

    fun bindViewModel(factory: AreaSelectionDependenciesFactory, router: ProfileRouter): ViewModel {
        return AreaSelectionPresenter(
            areaSelectionInteractor = factory.createAreaSelectionInteractor(areaType),
            router = router,
            resources = factory.createAreaSelectionResources(areaType),
            debounceTimeoutMs = 300,
            mainScheduler = AndroidSchedulers.mainThread()
        )
    }

    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory {
        return ViewModelFactory(map)
    }
}
