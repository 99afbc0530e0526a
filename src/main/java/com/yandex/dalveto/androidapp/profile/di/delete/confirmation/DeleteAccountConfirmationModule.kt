/*
 * Builds the confirmation step's delete-account interactor, its presenter and the ViewModel
 * factory. The comment and reasons passed at construction become the presenter's initial
 * DeleteAccountConfirmationState. The interactor built here is handed to the presenter, whose main
 * scheduler is the Android main thread. The factory then serves presenters from a map of providers
 * keyed by ViewModel class.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences
import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason
import com.yandex.dalveto.androidapp.profile.domain.interactors.DeleteAccountInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.DeleteAccountInteractorImpl
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor
import com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation.DeleteAccountConfirmationPresenter
import com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation.DeleteAccountConfirmationState
import com.yandex.dalveto.androidapp.resources.UserDataResolver
import com.yandex.dalveto.androidapp.resources.WorkerManager
import ya.ViewModelFactory
import javax.inject.Provider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Because reasons is a Set, a reason cannot appear twice in the state. An empty set or empty
 * comment is passed through unchanged.
 */
class DeleteAccountConfirmationModule(
    private val comment: String,
    private val reasons: Set<DeleteAccountReason>,
) {

    /**
     * Returns the interface type, so the presenter depends on DeleteAccountInteractor rather than
     * on DeleteAccountInteractorImpl.
     */
    fun provideDeleteAccountInteractor(
        workerManager: WorkerManager,
        logoutInteractor: LogoutInteractor,
        databaseNameResolver: DatabaseNameResolver,
        obsoleteWorkerDatabasesPreferences: ObsoleteWorkerDatabasesPreferences,
    ): DeleteAccountInteractor = DeleteAccountInteractorImpl(
        workerManager = workerManager,
        logoutInteractor = logoutInteractor,
        databaseNameResolver = databaseNameResolver,
        obsoleteWorkerDatabasesPreferences = obsoleteWorkerDatabasesPreferences,
    )

    /**
     * workerManager reaches the presenter directly as well as through the interactor argument.
     */
    fun provideDeleteAccountConfirmationPresenter(
        workerManager: WorkerManager,
        deleteAccountInteractor: DeleteAccountInteractor,
        authServiceUserValuesProvider: UserDataResolver,
        router: Router,
    ): ViewModel = DeleteAccountConfirmationPresenter(
        workerManager = workerManager,
        deleteAccountInteractor = deleteAccountInteractor,
        authServiceUserValuesProvider = authServiceUserValuesProvider,
        router = router,
        initialState = DeleteAccountConfirmationState(
            comment = comment,
            reasons = reasons,
        ),
        mainScheduler = AndroidSchedulers.mainThread(),
    )

    /**
     * This is the same map-based factory as in the languages module. The wildcard suppression
     * keeps the map's value type exactly Provider<ViewModel>.
     */
    fun proviideViewModelFactory(
        viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): ViewModelProvider.Factory =
        ViewModelFactory(viewModels)
}
