/*
 * Builds the dependency graph that gives a DeleteAccountSurveyFragment its
 * ViewModelProvider.Factory. The Builder collects a module and a dependencies object, and build()
 * passes both to DeleteAccountSurveyComponentImpl. Its initialize() wires a Router provider into
 * the presenter factory once. Each inject() call then builds a one-entry map from
 * DeleteAccountSurveyPresenter.class to that presenter provider and asks the module to turn it
 * into the factory set on the fragment. The Router is read from the dependencies only when the
 * presenter provider's get() runs, not during build() or inject().
 */
package com.yandex.dalveto.androidapp.profile.di.delete.survey;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.crowd.core.navigation.Router;
import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyFragment;
import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyFragment_MembersInjector;
import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyPresenter;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeleteAccountSurveyComponent {
    private DaggerDeleteAccountSurveyComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DeleteAccountSurveyModule deleteAccountSurveyModule;

        private DeleteAccountSurveyDependencies deleteAccountSurveyDependencies;

        private Builder() {
        }

        public Builder deleteAccountSurveyModule(DeleteAccountSurveyModule deleteAccountSurveyModule2) {
            // A null module is rejected here with an exception. To get the default module, skip
            // this setter and let build() create one.
            this.deleteAccountSurveyModule = Preconditions.checkNotNull(deleteAccountSurveyModule2);
            return this;
        }

        public Builder deleteAccountSurveyDependencies(DeleteAccountSurveyDependencies deleteAccountSurveyDependencies2) {
            this.deleteAccountSurveyDependencies = Preconditions.checkNotNull(deleteAccountSurveyDependencies2);
            return this;
        }

        public DeleteAccountSurveyComponent build() {
            // The module is optional: if this setter was never called, a no-argument
            // DeleteAccountSurveyModule is created here.
            if (deleteAccountSurveyModule == null) {
                this.deleteAccountSurveyModule = new DeleteAccountSurveyModule();
            }
            // The dependencies are required. build() fails with an exception if
            // deleteAccountSurveyDependencies(...) was never called.
            Preconditions.checkBuilderRequirement(deleteAccountSurveyDependencies, DeleteAccountSurveyDependencies.class);
            return new DeleteAccountSurveyComponentImpl(deleteAccountSurveyModule, deleteAccountSurveyDependencies);
        }
    }

    private static final class DeleteAccountSurveyComponentImpl implements DeleteAccountSurveyComponent {
        private final DeleteAccountSurveyComponentImpl deleteAccountSurveyComponentImpl = this;

        private final DeleteAccountSurveyModule deleteAccountSurveyModule;

        /**
         * Both providers are assigned once in initialize() and shared by every later inject() call
         * on this component.
         */
        private Provider<Router> getRouterProvider;

        private Provider<ViewModel> provideDeleteAccountSurveyPresenterProvider;

        private DeleteAccountSurveyComponentImpl(DeleteAccountSurveyModule deleteAccountSurveyModule, DeleteAccountSurveyDependencies deleteAccountSurveyDependencies) {
            this.deleteAccountSurveyModule = deleteAccountSurveyModule;
            initialize(deleteAccountSurveyModule, deleteAccountSurveyDependencies);
        }

        /**
         * Order matters here: the presenter factory takes getRouterProvider as an argument, so
         * that field must be set first, or create() would receive null.
         */
        private void initialize(final DeleteAccountSurveyModule deleteAccountSurveyModule, final DeleteAccountSurveyDependencies deleteAccountSurveyDependencies) {
            this.getRouterProvider = new GetRouterProvider(deleteAccountSurveyDependencies);
            // This factory holds no presenter. Each get() calls the module's
            // provideDeleteAccountSurveyPresenter again with a freshly fetched Router.
            this.provideDeleteAccountSurveyPresenterProvider = DeleteAccountSurveyModule_ProvideDeleteAccountSurveyPresenterFactory.create(deleteAccountSurveyModule, getRouterProvider);
        }

        @Override
        public void inject(DeleteAccountSurveyFragment deleteAccountSurveyFragment) {
            injectDeleteAccountSurveyFragment(deleteAccountSurveyFragment);
        }

        private DeleteAccountSurveyFragment injectDeleteAccountSurveyFragment(DeleteAccountSurveyFragment instance) {
            // A new map and a new ViewModelProvider.Factory are built for each injection. The
            // fragment receives the factory, not a presenter.
            DeleteAccountSurveyFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
            return instance;
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The map has exactly one key, DeleteAccountSurveyPresenter.class, so that is the only
            // ViewModel class this component registers.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DeleteAccountSurveyPresenter.class, provideDeleteAccountSurveyPresenterProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            return DeleteAccountSurveyModule_ProvideViewModelFactoryFactory.provideViewModelFactory(deleteAccountSurveyModule, mapOfClassOfAndProviderOfViewModel());
        }

        private static final class GetRouterProvider implements Provider<Router> {
            private final DeleteAccountSurveyDependencies deleteAccountSurveyDependencies;

            GetRouterProvider(DeleteAccountSurveyDependencies deleteAccountSurveyDependencies) {
                this.deleteAccountSurveyDependencies = deleteAccountSurveyDependencies;
            }

            @Override
            public Router get() {
                // getRouter() is called on every get(). A null result fails here with an exception
                // instead of reaching the presenter.
                return Preconditions.checkNotNullFromComponent(deleteAccountSurveyDependencies.getRouter());
            }
        }
    }
}
