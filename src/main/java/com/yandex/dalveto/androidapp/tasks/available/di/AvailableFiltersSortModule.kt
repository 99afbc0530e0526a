/*
 * Creates the presenters for the available-tasks filter, requesters and categories screens, each
 * returned as a ViewModel and each given the Android main-thread scheduler. The
 * projectLabelsEnabled flag set at construction reaches only the filter-and-sort presenter.
 * provideViewModelFactory wraps a map from ViewModel class to provider in a factory, and the
 * component hands that factory out.
 */
package com.yandex.dalveto.androidapp.tasks.available.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.CategoriesPresenter
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortPresenter
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.RequestersPresenter

import ya.ViewModelFactory as MapViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

/**
 * projectLabelsEnabled is fixed when the module is created and is read only by
 * provideFiltersSortViewModel.
 */
internal class AvailableFiltersSortModule(private val projectLabelsEnabled: Boolean) {
    /**
     * Arguments follow the presenter's constructor order, not this parameter list: workerManager
     * is passed after projectLabelsEnabled, so a change on either side must keep them aligned.
     */
    fun provideFiltersSortViewModel(
        filtersSortInteractor: AvailableFiltersSortInteractor,
        requestersInteractor: RequestersInteractor,
        localeProvider: LocaleProvider,
        filtersState: ObservableAvailableFiltersState,
        router: MainSmartRouter,
        workerManager: WorkerManager,
        localizationService: LocalizationService,
        stringsProvider: StringsProvider,
        workerPrefs: WorkerPrefs
    ): ViewModel =
        AvailableFiltersSortPresenter(
            filtersSortInteractor,
            requestersInteractor,
            localeProvider,
            filtersState,
            router,
            localizationService,
            stringsProvider,
            workerPrefs,
            projectLabelsEnabled,
            workerManager,
            AndroidSchedulers.mainThread()
        )

    /**
     * Builds the requesters presenter from the shared filters state and the main-thread scheduler;
     * it takes no StringsProvider, WorkerPrefs or WorkerManager.
     */
    fun provideRequestersViewModel(
        requestersInteractor: RequestersInteractor,
        filtersState: ObservableAvailableFiltersState,
        localeProvider: LocaleProvider,
        localizationService: LocalizationService,
        router: MainSmartRouter
    ): ViewModel =
        RequestersPresenter(
            requestersInteractor,
            filtersState,
            localeProvider,
            localizationService,
            router,
            AndroidSchedulers.mainThread(),
        )

    /**
     * Takes a StringsProviderFactory instead of a ready StringsProvider, unlike the filter
     * presenter, and passes it through unchanged.
     */
    fun provideCategoriesViewModel(
        projectClassesInteractor: ProjectClassesInteractor,
        filtersState: ObservableAvailableFiltersState,
        localeProvider: LocaleProvider,
        stringsProviderFactory: StringsProviderFactory,
        router: MainSmartRouter,
    ): ViewModel =
        CategoriesPresenter(
            projectClassesInteractor,
            filtersState,
            localeProvider,
            stringsProviderFactory,
            router,
            AndroidSchedulers.mainThread(),
        )

    fun provideViewModelFactory(map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory =
        MapViewModelFactory(map)
}
