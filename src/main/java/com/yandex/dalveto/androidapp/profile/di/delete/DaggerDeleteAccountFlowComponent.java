/*
 * Assembles the delete-account flow's dependency graph, passing it from a Builder to a private
 * component implementation. The Builder collects seven externally owned objects, rejects nulls as
 * they are set, and refuses to build until every one is present; build then creates a fresh
 * DeleteAccountFlowModule and the component. The component returns the stored objects unchanged,
 * keeps a single Cicerone per component instance, and derives the flow Router,
 * DeleteAccountFlowRouter and NavigatorHolder from that one Cicerone. inject fills
 * DeleteAccountFlowFragment with those navigation objects and with a map that registers the
 * component itself as the confirmation, waiting and survey dependencies.
 */
package com.yandex.dalveto.androidapp.profile.di.delete;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.google.common.collect.ImmutableMap;
import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;
import com.yandex.dalveto.androidapp.profile.di.delete.confirmation.DeleteAccountConfirmationDependencies;
import com.yandex.dalveto.androidapp.profile.di.delete.survey.DeleteAccountSurveyDependencies;
import com.yandex.dalveto.androidapp.profile.di.delete.waiting.DeleteAccountWaitingDependencies;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.delete.DeleteAccountFlowFragment;
import com.yandex.dalveto.androidapp.profile.presentation.delete.DeleteAccountFlowFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.delete.DeleteAccountFlowRouter;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dependencies.AppDependencies;

public final class DaggerDeleteAccountFlowComponent {

    /**
     * Private constructor: builder is the only way to obtain a component.
     */
    private DaggerDeleteAccountFlowComponent() {
    }

    public static DeleteAccountFlowComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each setter overwrites the previous value, so the last call before build wins.
     */
    private static final class Builder implements DeleteAccountFlowComponent.Builder {
        private WorkerManager workerManager;

        private MoneyFormatter moneyFormatter;

        private MainSmartRouter mainRouter;

        private LogoutInteractor logoutInteractor;

        private DatabaseNameResolver databaseNameResolver;

        private ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferences;

        private UserDataResolver getAuthServiceUserValuesProvider;

        @Override
        public Builder workerManager(WorkerManager workerManager) {
            // Preconditions.checkNotNull throws NullPointerException at once, so a null is
            // reported at the setter rather than at build.
            this.workerManager = Preconditions.checkNotNull(workerManager);
            return this;
        }

        @Override
        public Builder moneyFormatter(MoneyFormatter moneyFormatter) {
            this.moneyFormatter = Preconditions.checkNotNull(moneyFormatter);
            return this;
        }

        @Override
        public Builder mainRouter(MainSmartRouter mainRouter) {
            this.mainRouter = Preconditions.checkNotNull(mainRouter);
            return this;
        }

        @Override
        public Builder logoutInteractor(LogoutInteractor logoutInteractor) {
            this.logoutInteractor = Preconditions.checkNotNull(logoutInteractor);
            return this;
        }

        @Override
        public Builder databaseNameResolver(DatabaseNameResolver databaseNameResolver) {
            this.databaseNameResolver = Preconditions.checkNotNull(databaseNameResolver);
            return this;
        }

        @Override
        public Builder obsoleteWorkerDatabasesPreferences(ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferences) {
            this.obsoleteWorkerDatabasesPreferences = Preconditions.checkNotNull(obsoleteWorkerDatabasesPreferences);
            return this;
        }

        @Override
        public Builder getAuthServiceUserValuesProvider(UserDataResolver getAuthServiceUserValuesProvider) {
            this.getAuthServiceUserValuesProvider = Preconditions.checkNotNull(getAuthServiceUserValuesProvider);
            return this;
        }

        @Override
        public DeleteAccountFlowComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a setter
            // was never called; the seven checks run in this order, so only the first missing
            // value is reported.
            Preconditions.checkBuilderRequirement(workerManager, WorkerManager.class);
            Preconditions.checkBuilderRequirement(moneyFormatter, MoneyFormatter.class);
            Preconditions.checkBuilderRequirement(mainRouter, MainSmartRouter.class);
            Preconditions.checkBuilderRequirement(logoutInteractor, LogoutInteractor.class);
            Preconditions.checkBuilderRequirement(databaseNameResolver, DatabaseNameResolver.class);
            Preconditions.checkBuilderRequirement(obsoleteWorkerDatabasesPreferences, ObsoleteWorkerDatabasesPreferences.class);
            Preconditions.checkBuilderRequirement(getAuthServiceUserValuesProvider, UserDataResolver.class);
            // A new DeleteAccountFlowModule is created on each build, so every component gets its
            // own module and its own cached Cicerone.
            return new DeleteAccountFlowComponentImpl(new DeleteAccountFlowModule(), workerManager, moneyFormatter, mainRouter, logoutInteractor, databaseNameResolver, obsoleteWorkerDatabasesPreferences, getAuthServiceUserValuesProvider);
        }
    }

    /**
     * Most getters return the constructor arguments as they are; only the navigation objects are
     * computed, and all of them from the one cached Cicerone.
     */
    private static final class DeleteAccountFlowComponentImpl implements DeleteAccountFlowComponent {
        private final WorkerManager workerManager;

        private final MoneyFormatter moneyFormatter;

        private final DeleteAccountFlowModule deleteAccountFlowModule;

        private final DeleteAccountFlowComponentImpl deleteAccountFlowComponentImpl = this;

        private final LogoutInteractor logoutInteractor;

        private final DatabaseNameResolver databaseNameResolver;

        private final ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferences;

        private final UserDataResolver getAuthServiceUserValuesProvider;

        /**
         * Wraps the MainSmartRouter so it can be passed where a Provider is expected; the router
         * itself is not kept in a field.
         */
        private Provider<MainSmartRouter> mainRouterProvider;

        /**
         * Memoised by DoubleCheck: the first get builds the Cicerone through the module, and later
         * calls return that same object.
         */
        private Provider<Cicerone> provideCiceroneProvider;

        private DeleteAccountFlowComponentImpl(DeleteAccountFlowModule deleteAccountFlowModuleParam, WorkerManager workerManagerParam, MoneyFormatter moneyFormatterParam, MainSmartRouter mainRouterParam, LogoutInteractor logoutInteractorParam, DatabaseNameResolver databaseNameResolverParam, ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferencesParam, UserDataResolver getAuthServiceUserValuesProviderParam) {
            this.workerManager = workerManagerParam;
            this.moneyFormatter = moneyFormatterParam;
            this.deleteAccountFlowModule = deleteAccountFlowModuleParam;
            this.logoutInteractor = logoutInteractorParam;
            this.databaseNameResolver = databaseNameResolverParam;
            this.obsoleteWorkerDatabasesPreferences = obsoleteWorkerDatabasesPreferencesParam;
            this.getAuthServiceUserValuesProvider = getAuthServiceUserValuesProviderParam;
            // initialize runs last because getRouter and inject rely on the two providers it
            // assigns, which stay null until then.
            initialize(deleteAccountFlowModuleParam, workerManagerParam, moneyFormatterParam, mainRouterParam, logoutInteractorParam, databaseNameResolverParam, obsoleteWorkerDatabasesPreferencesParam, getAuthServiceUserValuesProviderParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DeleteAccountFlowModule deleteAccountFlowModuleParam, final WorkerManager workerManagerParam, final MoneyFormatter moneyFormatterParam, final MainSmartRouter mainRouterParam, final LogoutInteractor logoutInteractorParam, final DatabaseNameResolver databaseNameResolverParam, final ObsoleteWorkerDatabasesPreferences obsoleteWorkerDatabasesPreferencesParam, final UserDataResolver getAuthServiceUserValuesProviderParam) {
            // InstanceFactory.create rejects null and returns this same router on every get.
            this.mainRouterProvider = InstanceFactory.create(mainRouterParam);
            // Built after mainRouterProvider because the Cicerone factory captures it; swapping
            // these two lines would hand the factory a null provider.
            this.provideCiceroneProvider = DoubleCheck.provider(DeleteAccountFlowModule_ProvideCiceroneFactory.create(deleteAccountFlowModuleParam, mainRouterProvider));
        }

        @Override
        public DatabaseNameResolver getDatabaseNameResolver() {
            return this.databaseNameResolver;
        }

        @Override
        public ObsoleteWorkerDatabasesPreferences getObsoleteWorkerDatabasesPreferences() {
            return this.obsoleteWorkerDatabasesPreferences;
        }

        @Override
        public UserDataResolver getAuthServiceUserValuesProvider() {
            return this.getAuthServiceUserValuesProvider;
        }

        @Override
        public LogoutInteractor getLogoutInteractor() {
            return this.logoutInteractor;
        }

        @Override
        public MoneyFormatter getMoneyFormatter() {
            return this.moneyFormatter;
        }

        @Override
        public WorkerManager getWorkerManager() {
            return this.workerManager;
        }

        @Override
        public Router getRouter() {
            // Not cached: each call asks the module for a Router again, but always from the single
            // Cicerone held by provideCiceroneProvider.
            return DeleteAccountFlowModule_ProvideFlowRouterFactory.provideFlowRouter(deleteAccountFlowModule, provideCiceroneProvider.get());
        }

        @Override
        public void inject(DeleteAccountFlowFragment fragment) {
            injectDeleteAccountFlowFragment(fragment);
        }

        private DeleteAccountFlowFragment injectDeleteAccountFlowFragment(DeleteAccountFlowFragment instance) {
            // Injects the dependencies map first, then the DeleteAccountFlowRouter, then the
            // NavigatorHolder; the router and the holder are both derived from the same cached
            // Cicerone.
            DeleteAccountFlowFragment_MembersInjector.injectDependencies(instance, mapOfClassOfAndDependencies());
            DeleteAccountFlowFragment_MembersInjector.injectRouter(instance, deleteAccountFlowRouter());
            DeleteAccountFlowFragment_MembersInjector.injectNavigatorHolder(instance, navigatorHolder());
            return instance;
        }

        private DeleteAccountFlowRouter deleteAccountFlowRouter() {
            // A fresh module call on every injection, fed the cached Cicerone.
            return DeleteAccountFlowModule_ProvideDeleteAccountFlowRouterFactory.provideDeleteAccountFlowRouter(deleteAccountFlowModule, provideCiceroneProvider.get());
        }

        private NavigatorHolder navigatorHolder() {
            return DeleteAccountFlowModule_ProvideNavigatorHolderFactory.provideNavigatorHolder(deleteAccountFlowModule, provideCiceroneProvider.get());
        }

        /**
         * Rebuilt on every injection. Each value is this component, so a screen looking up any of
         * the three dependency classes receives the same object. ImmutableMap.of throws
         * IllegalArgumentException on a duplicate key, which cannot happen here because the three
         * keys are distinct classes.
         */
        private Map<Class<? extends AppDependencies>, AppDependencies> mapOfClassOfAndDependencies() {
            return ImmutableMap.<Class<? extends AppDependencies>, AppDependencies>of(DeleteAccountConfirmationDependencies.class, this, DeleteAccountWaitingDependencies.class, this, DeleteAccountSurveyDependencies.class, this);
        }
    }
}
