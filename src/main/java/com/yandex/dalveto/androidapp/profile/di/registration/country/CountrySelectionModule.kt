/*
 * Builds the country selection presenter and its view-model factory. The module carries optional
 * retained screen data into the presenter together with the parent's router and country
 * interactor.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionContract
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionPresenter
import ya.ViewModelFactory
import javax.inject.Provider
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CountrySelectionModule(
    private val retainedData: CountrySelectionContract?
) {
    fun providePresenter(
        countryInteractor: CountryInteractor,
        router: Router
    ): ViewModel {
        // The presenter gets the Android main-thread scheduler as its last argument.
        return CountrySelectionPresenter(countryInteractor, router, retainedData, AndroidSchedulers.mainThread())
    }

    /**
     * Wraps the class-to-provider map in ViewModelFactory in the same way as CompletionModule.
     */
    fun provideViewModelFactory(viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(viewModels)
    }
}
