/*
 * Builds the languages selection presenter and the ViewModel factory that hands it out. The
 * initial data given to the module's constructor goes into every presenter it creates, and the
 * presenter's main scheduler is always the Android main thread.
 */
package com.yandex.dalveto.androidapp.profile.di.common.languages.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionPresenter
import ya.ViewModelFactory
import javax.inject.Provider
import io.reactivex.android.schedulers.AndroidSchedulers

class LanguagesSelectionModule(
    private val initialData: LanguagesSelectionContract,
) {
    /**
     * Returns the presenter typed as ViewModel so it can sit in the class-keyed provider map that
     * provideFactory receives.
     */
    fun providePresenter(
        languagesInteractor: LanguagesInteractor,
        router: Router,
    ): ViewModel =
        LanguagesSelectionPresenter(
            languagesInteractor = languagesInteractor,
            router = router,
            initialData = initialData,
            mainScheduler = AndroidSchedulers.mainThread(),
        )

    fun provideFactory(
        viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory =
        ViewModelFactory(viewModels = viewModels)
}
