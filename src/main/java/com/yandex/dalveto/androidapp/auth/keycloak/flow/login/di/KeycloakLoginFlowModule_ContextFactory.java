/*
 * Exposes the KeycloakContext from the static context method of KeycloakLoginFlowModule as an
 * injectable factory. The factory holds no state, so create returns one shared instance from a
 * holder class, and get delegates to context.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.KeycloakContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakLoginFlowModule_ContextFactory implements Factory {
    public static KeycloakContext context() {
        return (KeycloakContext) Preconditions.checkNotNull(KeycloakLoginFlowModule.context());
    }

    public static KeycloakLoginFlowModule_ContextFactory create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public KeycloakContext get() {
        return context();
    }

    private static final class InstanceHolder {
        /**
         * The holder class loads only when getInstance first runs, so the single instance is
         * created lazily, with the JVM's class initialization guarding it.
         */
        private static final KeycloakLoginFlowModule_ContextFactory INSTANCE = new KeycloakLoginFlowModule_ContextFactory();

        static KeycloakLoginFlowModule_ContextFactory getInstance() {
            return INSTANCE;
        }
    }
}
