/*
 * Builds the object graph for the delete-account confirmation screen and fills a
 * DeleteAccountConfirmationFragment with a ViewModel factory and a MoneyFormatter. The Builder
 * takes a DeleteAccountConfirmationModule and a DeleteAccountConfirmationDependencies, both
 * required, and build() hands them to the implementation. Its constructor wires a chain of
 * providers. Small adapters read single objects from the dependencies and feed a factory for the
 * DeleteAccountInteractor. That factory and the same WorkerManager adapter then feed the presenter
 * factory. No provider caches, so each request reaches the module and the dependencies again.
 */
package com.yandex.dalveto.androidapp.profile.di.delete.confirmation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation.DeleteAccountConfirmationFragment;
import com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation.DeleteAccountConfirmationFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation.DeleteAccountConfirmationPresenter;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds only the static builder(), and the private constructor means a component can be had only
 * through Builder.build().
 */
public final class DaggerDeleteAccountConfirmationComponent {
    private DaggerDeleteAccountConfirmationComponent() {
    }

    /**
     * Each call returns a new, empty Builder, so settings made on one builder never leak into
     * another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until its setter runs, and build() refuses to go on while either field is
         * still null.
         */
        private DeleteAccountConfirmationModule deleteAccountConfirmationModule;

        private DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

        private Builder() {
        }

        /**
         * Both fields are passed to Preconditions.checkBuilderRequirement before the component is made. Calling build() twice
         * gives two separate components that share the same module and dependencies objects.
         */
        public DeleteAccountConfirmationComponent build() {
            // Throws IllegalStateException naming the missing class. The setters already reject
            // null, so a null here only means the setter was never called.
            Preconditions.checkBuilderRequirement(deleteAccountConfirmationModule, DeleteAccountConfirmationModule.class);
            Preconditions.checkBuilderRequirement(deleteAccountConfirmationDependencies, DeleteAccountConfirmationDependencies.class);
            return new DeleteAccountConfirmationComponentImpl(deleteAccountConfirmationModule, deleteAccountConfirmationDependencies);
        }

        public Builder deleteAccountConfirmationDependencies(
            DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies) {
            // Rejects null at once with a NullPointerException, so a bad argument fails at the
            // setter rather than later at build(). Calling the setter again replaces the earlier
            // value.
            this.deleteAccountConfirmationDependencies = (DeleteAccountConfirmationDependencies) Preconditions.checkNotNull(deleteAccountConfirmationDependencies);
            return this;
        }

        public Builder deleteAccountConfirmationModule(
            DeleteAccountConfirmationModule deleteAccountConfirmationModule) {
            this.deleteAccountConfirmationModule = (DeleteAccountConfirmationModule) Preconditions.checkNotNull(deleteAccountConfirmationModule);
            return this;
        }
    }

    /**
     * Owns the module and dependencies for its lifetime and builds the providers once, in its
     * constructor. Each call to inject() then reuses those providers.
     */
    private static final class DeleteAccountConfirmationComponentImpl implements DeleteAccountConfirmationComponent {
        private final DeleteAccountConfirmationModule deleteAccountConfirmationModule;

        private final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

        private final DeleteAccountConfirmationComponentImpl deleteAccountConfirmationComponentImpl = this;

        /**
         * Each raw Provider field is set once in initialize() and only read afterwards.
         */
        private Provider getWorkerManagerProvider;

        private Provider getLogoutInteractorProvider;

        private Provider getDatabaseNameResolverProvider;

        private Provider getObsoleteWorkerDatabasesPreferencesProvider;

        private Provider provideDeleteAccountInteractorProvider;

        private Provider getAuthServiceUserValuesProvider;

        private Provider getRouterProvider;

        private Provider provideDeleteAccountConfirmationPresenterProvider;

        private DeleteAccountConfirmationComponentImpl(
            DeleteAccountConfirmationModule deleteAccountConfirmationModuleParam,
            DeleteAccountConfirmationDependencies deleteAccountConfirmationDependenciesParam) {

            this.deleteAccountConfirmationModule = deleteAccountConfirmationModuleParam;
            this.deleteAccountConfirmationDependencies = deleteAccountConfirmationDependenciesParam;
            // initialize() uses the parameters rather than the fields. The two fields above must
            // still be set, because inject() reads them later.
            initialize(deleteAccountConfirmationModuleParam, deleteAccountConfirmationDependenciesParam);
        }

        private void initialize(DeleteAccountConfirmationModule deleteAccountConfirmationModuleParam,
            final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependenciesParam) {
            // The four dependency adapters come first because the interactor factory below
            // captures their references when it is created. A field that was still null at that
            // point would be stored as null and fail only on the first get().
            this.getWorkerManagerProvider = new GetWorkerManagerProvider(deleteAccountConfirmationDependenciesParam);
            this.getLogoutInteractorProvider = new GetLogoutInteractorProvider(deleteAccountConfirmationDependenciesParam);
            this.getDatabaseNameResolverProvider = new GetDatabaseNameResolverProvider(deleteAccountConfirmationDependenciesParam);
            this.getObsoleteWorkerDatabasesPreferencesProvider = new GetObsoleteWorkerDatabasesPreferencesProvider(deleteAccountConfirmationDependenciesParam);
            // getWorkerManagerProvider goes both here and to the presenter factory. As a result,
            // the interactor and the presenter each ask the dependencies for a WorkerManager
            // separately.
            this.provideDeleteAccountInteractorProvider = DeleteAccountConfirmationModule_ProvideDeleteAccountInteractorFactory.create(deleteAccountConfirmationModuleParam, getWorkerManagerProvider, getLogoutInteractorProvider, getDatabaseNameResolverProvider, getObsoleteWorkerDatabasesPreferencesProvider);
            this.getAuthServiceUserValuesProvider = new GetAuthServiceUserValuesProviderProvider(deleteAccountConfirmationDependenciesParam);
            this.getRouterProvider = new GetRouterProvider(deleteAccountConfirmationDependenciesParam);
            // Must follow the interactor factory, since it is handed that provider and calls it
            // every time a presenter is made.
            this.provideDeleteAccountConfirmationPresenterProvider = DeleteAccountConfirmationModule_ProvideDeleteAccountConfirmationPresenterFactory.create(deleteAccountConfirmationModuleParam, getWorkerManagerProvider, provideDeleteAccountInteractorProvider, getAuthServiceUserValuesProvider, getRouterProvider);
        }

        @Override
        public void inject(DeleteAccountConfirmationFragment deleteAccountConfirmationFragment) {
            injectDeleteAccountConfirmationFragment(deleteAccountConfirmationFragment);
        }

        /**
         * Sets the fragment's two injected members. The ViewModel factory is built anew for this
         * call. The MoneyFormatter is read from the dependencies right now and throws a
         * NullPointerException if they return null.
         */
        private DeleteAccountConfirmationFragment injectDeleteAccountConfirmationFragment(
            DeleteAccountConfirmationFragment instance) {
            DeleteAccountConfirmationFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            DeleteAccountConfirmationFragment_MembersInjector.injectMoneyFormatter(instance, (MoneyFormatter) Preconditions.checkNotNullFromComponent(deleteAccountConfirmationDependencies.getMoneyFormatter()));
            return instance;
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            // The module turns the one-entry class-to-provider map into the factory, and a null
            // result from the module throws a NullPointerException.
            return DeleteAccountConfirmationModule_ProviideViewModelFactoryFactory.proviideViewModelFactory(deleteAccountConfirmationModule, mapOfClassOfAndProviderOfViewModel());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // Only the provider is stored in the map, so building the map creates no presenter.
            // ImmutableMap.of would reject a null provider, which cannot happen here because
            // initialize() has already run.
            return ImmutableMap.of(DeleteAccountConfirmationPresenter.class, provideDeleteAccountConfirmationPresenterProvider);
        }

        /**
         * Reads WorkerManager from the dependencies on every get(), not once at construction. A
         * null from the dependencies therefore throws at the moment an interactor or presenter is
         * being made, not when the component is built.
         */
        private static final class GetWorkerManagerProvider implements Provider {
            private final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

            @Override
            public WorkerManager get() {
                return (WorkerManager) Preconditions.checkNotNullFromComponent(deleteAccountConfirmationDependencies.getWorkerManager());
            }

            GetWorkerManagerProvider(DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies) {
                this.deleteAccountConfirmationDependencies = deleteAccountConfirmationDependencies;
            }
        }

        /**
         * Same pattern as the other adapters: the LogoutInteractor is fetched anew on each get()
         * and checked for null.
         */
        private static final class GetLogoutInteractorProvider implements Provider {
            private final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

            @Override
            public LogoutInteractor get() {
                return (LogoutInteractor) Preconditions.checkNotNullFromComponent(deleteAccountConfirmationDependencies.getLogoutInteractor());
            }

            GetLogoutInteractorProvider(DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies) {
                this.deleteAccountConfirmationDependencies = deleteAccountConfirmationDependencies;
            }
        }

        /**
         * Fetches the DatabaseNameResolver on each get() and throws a NullPointerException if the
         * dependencies return null.
         */
        private static final class GetDatabaseNameResolverProvider implements Provider {
            private final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

            @Override
            public DatabaseNameResolver get() {
                return (DatabaseNameResolver) Preconditions.checkNotNullFromComponent(deleteAccountConfirmationDependencies.getDatabaseNameResolver());
            }

            GetDatabaseNameResolverProvider(DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies) {
                this.deleteAccountConfirmationDependencies = deleteAccountConfirmationDependencies;
            }
        }

        /**
         * Fetches ObsoleteWorkerDatabasesPreferences on each get() with the same null check.
         */
        private static final class GetObsoleteWorkerDatabasesPreferencesProvider implements Provider {
            private final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

            @Override
            public ObsoleteWorkerDatabasesPreferences get() {
                return (ObsoleteWorkerDatabasesPreferences) Preconditions.checkNotNullFromComponent(deleteAccountConfirmationDependencies.getObsoleteWorkerDatabasesPreferences());
            }

            GetObsoleteWorkerDatabasesPreferencesProvider(DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies) {
                this.deleteAccountConfirmationDependencies = deleteAccountConfirmationDependencies;
            }
        }

        /**
         * Returns the result of getAuthServiceUserValuesProvider(), typed as UserDataResolver. The
         * doubled name comes from that getter's name plus the adapter suffix.
         */
        private static final class GetAuthServiceUserValuesProviderProvider implements Provider {
            private final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

            @Override
            public UserDataResolver get() {
                return (UserDataResolver) Preconditions.checkNotNullFromComponent(deleteAccountConfirmationDependencies.getAuthServiceUserValuesProvider());
            }

            GetAuthServiceUserValuesProviderProvider(DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies) {
                this.deleteAccountConfirmationDependencies = deleteAccountConfirmationDependencies;
            }
        }

        /**
         * Fetches the Router on each get() with the same null check.
         */
        private static final class GetRouterProvider implements Provider {
            private final DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies;

            @Override
            public Router get() {
                return (Router) Preconditions.checkNotNullFromComponent(deleteAccountConfirmationDependencies.getRouter());
            }

            GetRouterProvider(DeleteAccountConfirmationDependencies deleteAccountConfirmationDependencies) {
                this.deleteAccountConfirmationDependencies = deleteAccountConfirmationDependencies;
            }
        }
    }
}
