/*
 * Creates the profile-edit presenter from two groups of inputs: five collaborators fixed when the
 * module is constructed, and four that arrive as parameters of provideViewModel. The presenter is
 * returned as a plain ViewModel so it can be served through the class-keyed Provider map.
 * provideViewModelFactory wraps that map into the ViewModelProvider.Factory that
 * ProfileEditComponent exposes.
 */
package com.yandex.dalveto.androidapp.profile.di.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.profile.presentation.common.ProfileDiffer
import com.yandex.dalveto.androidapp.profile.presentation.common.ValidationResultReducer
import com.yandex.dalveto.androidapp.profile.presentation.edit.ProfileEditPresenter
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import ya.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

class ProfileEditModule(
    private val workerManager: WorkerManager,
    private val fiscalInteractor: FiscalInteractor,
    private val updateWorkerInteractor: UpdateWorkerInteractor,
    private val contactUsInteractor: ContactUsInteractor,
    private val feedbackTracker: FeedbackTracker
) {

    /**
     * Each call builds a fresh ProfileDiffer and ValidationResultReducer, so presenters made by
     * separate calls never share those two objects.
     */
    fun provideViewModel(
        profileInteractor: ProfileInteractor,
        profileRouter: ProfileRouter,
        stringsProviderFactory: StringsProviderFactory,
        localeProvider: LocaleProvider
    ): ViewModel {
        // The arguments are positional, and their order differs from the module's field order:
        // workerManager comes before updateWorkerInteractor, and both come before
        // fiscalInteractor. Any change here must follow the presenter's parameter list, not the
        // constructor above.
        return ProfileEditPresenter(
            profileInteractor,
            workerManager,
            updateWorkerInteractor,
            fiscalInteractor,
            contactUsInteractor,
            profileRouter,
            stringsProviderFactory,
            localeProvider,
            ProfileDiffer(),
            ValidationResultReducer(),
            feedbackTracker,
            // main-thread scheduler
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Here the annotation covers the whole map type, which keeps the Provider values free of
     * generated wildcards in the Java signature.
     */
    fun provideViewModelFactory(map: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory = ViewModelFactory(map)
}
