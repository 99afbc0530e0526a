/*
 * Exposes the KeycloakContext from the companion object of KeycloakLoginFlowModule as an
 * injectable factory. The factory holds no state, so create returns one shared instance kept in a
 * nested holder class, and get delegates to the static context method.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.KeycloakContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakLoginFlowModule_Companion_ContextFactory implements Factory {
    public static KeycloakContext context() {
        // checkNotNull makes a null returned by the module fail here rather than surfacing later
        // in the code that injected it.
        return (KeycloakContext) Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.context());
    }

    public static KeycloakLoginFlowModule_Companion_ContextFactory create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public KeycloakContext get() {
        return context();
    }

    private static final class InstanceHolder {
        private static final KeycloakLoginFlowModule_Companion_ContextFactory INSTANCE = new KeycloakLoginFlowModule_Companion_ContextFactory();

        static KeycloakLoginFlowModule_Companion_ContextFactory getInstance() {
            return INSTANCE;
        }
    }
}
