/*
 * Supplies a SavedStateHandler from KeycloakLoginFlowModule.Companion.provideSavedStateHandler
 * without any inputs. The Cicerone and Interactor factories in this package each take a provider
 * of this type.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakLoginFlowModule_Companion_ProvideSavedStateHandlerFactory implements Factory<SavedStateHandler> {
    @Override
    public SavedStateHandler get() {
        return provideSavedStateHandler();
    }

    public static KeycloakLoginFlowModule_Companion_ProvideSavedStateHandlerFactory create() {
        // Always returns the same holder-held instance, which the JVM creates once on first use.
        return InstanceHolder.INSTANCE;
    }

    public static SavedStateHandler provideSavedStateHandler() {
        // Every get() calls the Companion method again; whether callers share one handler depends
        // on that method or on scoping outside this factory.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.provideSavedStateHandler());
    }

    private static final class InstanceHolder {
        private static final KeycloakLoginFlowModule_Companion_ProvideSavedStateHandlerFactory INSTANCE = new KeycloakLoginFlowModule_Companion_ProvideSavedStateHandlerFactory();
    }
}
