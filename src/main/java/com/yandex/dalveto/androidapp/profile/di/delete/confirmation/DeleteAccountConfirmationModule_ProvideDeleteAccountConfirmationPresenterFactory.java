/*
 * Wraps the module's presenter method as a provider. The factory holds four providers, and each
 * get() pulls one value from every provider, passes them to the module and returns the checked
 * result as a ViewModel. The component builds it through create() and places it in the ViewModel
 * map under DeleteAccountConfirmationPresenter.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.confirmation;

import androidx.lifecycle.ViewModel;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.domain.interactors.DeleteAccountInteractor;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeleteAccountConfirmationModule_ProvideDeleteAccountConfirmationPresenterFactory implements Factory {
    private final DeleteAccountConfirmationModule module;

    private final Provider workerManagerProvider;

    private final Provider deleteAccountInteractorProvider;

    private final Provider authServiceUserValuesProvider;

    private final Provider routerProvider;

    /**
     * Stores the providers without calling them, so their values are read only when get() runs.
     */
    public DeleteAccountConfirmationModule_ProvideDeleteAccountConfirmationPresenterFactory(
        DeleteAccountConfirmationModule module, Provider workerManagerProvider,
        Provider deleteAccountInteractorProvider,
        Provider authServiceUserValuesProvider,
        Provider routerProvider) {
        this.module = module;
        this.workerManagerProvider = workerManagerProvider;
        this.deleteAccountInteractorProvider = deleteAccountInteractorProvider;
        this.authServiceUserValuesProvider = authServiceUserValuesProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Each call asks all four providers again, in argument order, and calls the module again.
     * There is no caching, so repeated calls give whatever the module returns each time.
     */
    @Override
    public ViewModel get() {
        // The casts assume each provider was wired to the matching type. A provider of any other
        // type fails here with a ClassCastException.
        return provideDeleteAccountConfirmationPresenter(module, (WorkerManager) workerManagerProvider.get(), (DeleteAccountInteractor) deleteAccountInteractorProvider.get(), (UserDataResolver) authServiceUserValuesProvider.get(), (Router) routerProvider.get());
    }

    /**
     * Behaves the same as the constructor and exists so that callers need not name the
     * constructor. It takes no null checks on its arguments.
     */
    public static DeleteAccountConfirmationModule_ProvideDeleteAccountConfirmationPresenterFactory create(
        DeleteAccountConfirmationModule module, Provider workerManagerProvider,
        Provider deleteAccountInteractorProvider,
        Provider authServiceUserValuesProvider,
        Provider routerProvider) {
        return new DeleteAccountConfirmationModule_ProvideDeleteAccountConfirmationPresenterFactory(module, workerManagerProvider, deleteAccountInteractorProvider, authServiceUserValuesProvider, routerProvider);
    }

    /**
     * Lets callers that already have the four objects skip the providers. The module's result goes
     * through Preconditions.checkNotNullFromProvides before the ViewModel cast.
     */
    public static ViewModel provideDeleteAccountConfirmationPresenter(
        DeleteAccountConfirmationModule instance, WorkerManager workerManager,
        DeleteAccountInteractor deleteAccountInteractor, UserDataResolver authServiceUserValues,
        Router router) {
        return (ViewModel) Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountConfirmationPresenter(workerManager, deleteAccountInteractor, authServiceUserValues, router));
    }
}
