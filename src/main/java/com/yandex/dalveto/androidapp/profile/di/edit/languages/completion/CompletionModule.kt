/*
 * Creates the completion screen's presenter from three inputs: an UpdateWorkerInteractor, a Router
 * and the LanguagesSelectionContract fixed at module construction. The presenter is returned as a
 * plain ViewModel so the class-keyed provider map wrapped by provideViewModelFactory can serve it.
 */
package com.yandex.dalveto.androidapp.profile.di.edit.languages.completion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.completion.CompletionPresenter
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

/**
 * Every presenter this module creates receives this same data object, the one the module was
 * constructed with.
 */
class CompletionModule(
    private val data: LanguagesSelectionContract
) {
    fun providePresenter(
        updateWorkerInteractor: UpdateWorkerInteractor,
        router: Router
    ): ViewModel {
        return CompletionPresenter(
            updateWorkerInteractor,
            router,
            data,
            // main-thread scheduler
            AndroidSchedulers.mainThread()
        )
    }

    fun provideViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
        return ViewModelFactory(viewModels)
    }
}
