/*
 * Builds the object graph for the Keycloak init login flow from a single
 * KeycloakInitLoginFlowDependencies object. The builder refuses to build until that object is set,
 * then hands it to a component implementation. The implementation wraps the dependencies' auth
 * service, user manager and listener getters in three delegating providers, and feeds them into
 * one presenter provider that is memoized. Callers must use builder(), then dependencies(...),
 * then build(), and only then getPresenter().
 */
package com.yandex.dalveto.androidapp.auth.keycloak.init.di;

import keycloak.KeycloakAuthService;

import com.yandex.dalveto.androidapp.auth.keycloak.init.KeycloakInitLoginFlowPresenter;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state and cannot be instantiated; builder() is the only way in.
 */
public final class DaggerKeycloakInitLoginFlowComponent {
    private DaggerKeycloakInitLoginFlowComponent() {
    }

    /**
     * Each call returns a new Builder, so separately built components never share a presenter.
     */
    public static KeycloakInitLoginFlowComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements KeycloakInitLoginFlowComponent.Builder {
        private KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies;

        @Override
        public KeycloakInitLoginFlowComponent build() {
            // Throws IllegalStateException naming KeycloakInitLoginFlowDependencies if
            // dependencies(...) was never called, so a half-configured component cannot exist.
            Preconditions.checkBuilderRequirement(keycloakInitLoginFlowDependencies, KeycloakInitLoginFlowDependencies.class);
            return new KeycloakInitLoginFlowComponentImpl(keycloakInitLoginFlowDependencies);
        }

        @Override
        public Builder dependencies(KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies) {
            // A null argument fails here with a NullPointerException, at the faulty call rather
            // than later inside build().
            this.keycloakInitLoginFlowDependencies = Preconditions.checkNotNull(keycloakInitLoginFlowDependencies);
            return this;
        }
    }

    private static final class KeycloakInitLoginFlowComponentImpl implements KeycloakInitLoginFlowComponent {
        private final KeycloakInitLoginFlowComponentImpl keycloakInitLoginFlowComponentImpl = this;

        private Provider<KeycloakAuthService> getKeycloakAuthServiceProvider;

        private Provider<UserManager> getUserManagerProvider;

        private Provider<KeycloakInitLoginFlowPresenter.Listener> getKeycloakInitLoginFlowListenerProvider;

        private Provider<KeycloakInitLoginFlowPresenter> presenterProvider;

        private KeycloakInitLoginFlowComponentImpl(KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependenciesParam) {

            initialize(keycloakInitLoginFlowDependenciesParam);
        }

        /**
         * Each delegating provider keeps the dependencies object and queries it on every get, so
         * nothing is fetched until the presenter is first requested.
         */
        private void initialize(final KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependenciesParam) {
            this.getKeycloakAuthServiceProvider = new GetKeycloakAuthServiceProvider(keycloakInitLoginFlowDependenciesParam);
            this.getUserManagerProvider = new GetUserManagerProvider(keycloakInitLoginFlowDependenciesParam);
            this.getKeycloakInitLoginFlowListenerProvider = new GetKeycloakInitLoginFlowListenerProvider(keycloakInitLoginFlowDependenciesParam);
            // DoubleCheck caches the first presenter, so every getPresenter call on this component
            // returns that same instance, and the three dependency getters are read once for it.
            this.presenterProvider = DoubleCheck.provider(KeycloakInitLoginFlowModule_PresenterFactory.create(getKeycloakAuthServiceProvider, getUserManagerProvider, getKeycloakInitLoginFlowListenerProvider));
        }

        @Override
        public KeycloakInitLoginFlowPresenter getPresenter() {
            return presenterProvider.get();
        }

        private static final class GetKeycloakAuthServiceProvider implements Provider<KeycloakAuthService> {
            private final KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies;

            GetKeycloakAuthServiceProvider(KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies) {
                this.keycloakInitLoginFlowDependencies = keycloakInitLoginFlowDependencies;
            }

            @Override
            public KeycloakAuthService get() {
                // Throws NullPointerException if the dependencies object returns null, so a
                // missing auth service surfaces at presenter creation.
                return Preconditions.checkNotNullFromComponent(keycloakInitLoginFlowDependencies.getKeycloakAuthService());
            }
        }

        private static final class GetUserManagerProvider implements Provider<UserManager> {
            private final KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies;

            GetUserManagerProvider(KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies) {
                this.keycloakInitLoginFlowDependencies = keycloakInitLoginFlowDependencies;
            }

            @Override
            public UserManager get() {
                // The same null check applies to the user manager.
                return Preconditions.checkNotNullFromComponent(keycloakInitLoginFlowDependencies.getUserManager());
            }
        }

        private static final class GetKeycloakInitLoginFlowListenerProvider implements Provider<KeycloakInitLoginFlowPresenter.Listener> {
            private final KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies;

            GetKeycloakInitLoginFlowListenerProvider(KeycloakInitLoginFlowDependencies keycloakInitLoginFlowDependencies) {
                this.keycloakInitLoginFlowDependencies = keycloakInitLoginFlowDependencies;
            }

            @Override
            public KeycloakInitLoginFlowPresenter.Listener get() {
                // The same null check applies to the listener.
                return Preconditions.checkNotNullFromComponent(keycloakInitLoginFlowDependencies.getKeycloakInitLoginFlowListener());
            }
        }
    }
}
