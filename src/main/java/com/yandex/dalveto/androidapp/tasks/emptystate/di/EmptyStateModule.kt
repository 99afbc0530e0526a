/*
 * Builds the presentation objects for the empty-state screen from values fixed when the module is
 * created. The screen id and the optional start reason, which may be null, go into the constructor
 * and are passed unchanged into every EmptyStatePresenter it creates. The presenter is returned as
 * a plain ViewModel so it can be put into the class-keyed provider map. That map is then wrapped
 * in a ViewModelProvider.Factory.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor
import com.yandex.dalveto.androidapp.tasks.emptystate.presentation.EmptyStatePresenter
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

internal class EmptyStateModule(
    private val contextScreenId: Int,
    private val onStartEmptyStateReason: EmptyStateReason?,
) {
    /**
     * The main scheduler is the Android main-thread scheduler, so the presenter's main-scheduler
     * work runs on the UI thread.
     */
    fun provideEmptyStatePresenter(
        emptyStateInteractor: EmptyStateInteractor,
        fiscalInteractor: FiscalInteractor,
        authorizedWebUrls: AuthorizedWebUrls,
        workerManager: WorkerManager,
    ): ViewModel = EmptyStatePresenter(
        emptyStateInteractor = emptyStateInteractor,
        contextScreenId = contextScreenId,
        mainScheduler = AndroidSchedulers.mainThread(),
        fiscalInteractor = fiscalInteractor,
        authorizedWebUrls = authorizedWebUrls,
        workerManager = workerManager,
        onStartEmptyStateReason = onStartEmptyStateReason
    )

    fun provideViewModelFactory(
        map: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = ViewModelFactory(
        viewModels = map
    )
}
