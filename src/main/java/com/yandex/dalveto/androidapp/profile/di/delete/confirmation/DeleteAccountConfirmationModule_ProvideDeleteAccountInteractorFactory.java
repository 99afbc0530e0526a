/*
 * Wraps the module's DeleteAccountInteractor method as a provider. Each get() pulls a
 * WorkerManager, a LogoutInteractor, a DatabaseNameResolver and ObsoleteWorkerDatabasesPreferences
 * from its providers and passes them to the module. The result is checked for null and returned.
 * The component passes this factory, as a provider, into the presenter factory, so a new
 * interactor request happens each time a presenter is made.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.confirmation;

import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;
import com.yandex.dalveto.androidapp.profile.domain.interactors.DeleteAccountInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeleteAccountConfirmationModule_ProvideDeleteAccountInteractorFactory implements Factory {
    private final DeleteAccountConfirmationModule module;

    private final Provider workerManagerProvider;

    private final Provider logoutInteractorProvider;

    private final Provider databaseNameResolverProvider;

    private final Provider obsoleteWorkerDatabasesPreferencesProvider;

    /**
     * Keeps the providers as given, with no null checks. A null provider would surface only as a
     * NullPointerException on the first get().
     */
    public DeleteAccountConfirmationModule_ProvideDeleteAccountInteractorFactory(
        DeleteAccountConfirmationModule module, Provider workerManagerProvider,
        Provider logoutInteractorProvider,
        Provider databaseNameResolverProvider,
        Provider obsoleteWorkerDatabasesPreferencesProvider) {
        this.module = module;
        this.workerManagerProvider = workerManagerProvider;
        this.logoutInteractorProvider = logoutInteractorProvider;
        this.databaseNameResolverProvider = databaseNameResolverProvider;
        this.obsoleteWorkerDatabasesPreferencesProvider = obsoleteWorkerDatabasesPreferencesProvider;
    }

    /**
     * Unscoped: every call reaches all four providers and the module again. In the component, the
     * WorkerManager provider is the same adapter the presenter factory holds.
     */
    @Override
    public DeleteAccountInteractor get() {
        // Providers are called left to right. If one throws, for example because the dependencies
        // returned null, the later providers are not called and the module is never reached.
        return provideDeleteAccountInteractor(module, (WorkerManager) workerManagerProvider.get(), (LogoutInteractor) logoutInteractorProvider.get(), (DatabaseNameResolver) databaseNameResolverProvider.get(), (ObsoleteWorkerDatabasesPreferences) obsoleteWorkerDatabasesPreferencesProvider.get());
    }

    /**
     * Used by the component's initialize(), which must already have set all four adapter fields
     * before this call.
     */
    public static DeleteAccountConfirmationModule_ProvideDeleteAccountInteractorFactory create(
        DeleteAccountConfirmationModule module, Provider workerManagerProvider,
        Provider logoutInteractorProvider,
        Provider databaseNameResolverProvider,
        Provider obsoleteWorkerDatabasesPreferencesProvider) {
        return new DeleteAccountConfirmationModule_ProvideDeleteAccountInteractorFactory(module, workerManagerProvider, logoutInteractorProvider, databaseNameResolverProvider, obsoleteWorkerDatabasesPreferencesProvider);
    }

    /**
     * Takes the concrete objects directly. The module's return value goes through Preconditions.checkNotNullFromProvides before it
     * is cast to DeleteAccountInteractor and returned.
     */
    public static DeleteAccountInteractor provideDeleteAccountInteractor(
        DeleteAccountConfirmationModule instance, WorkerManager workerManager,
        LogoutInteractor logoutInteractor, DatabaseNameResolver databaseNameResolver,
        ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferences) {
        return (DeleteAccountInteractor) Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountInteractor(workerManager, logoutInteractor, databaseNameResolver, obsoleteWorkerDatabasesPreferences));
    }
}
