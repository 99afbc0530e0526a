/*
 * Dagger factory for SavedStateHandler, built by the module without inputs. create returns one
 * shared factory from the InstanceHolder, and get delegates to the static savedStateHandler
 * method.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeycloakStatusModule_Companion_SavedStateHandlerFactory implements Factory<SavedStateHandler> {

    private static final class InstanceHolder {
        private static final KeycloakStatusModule_Companion_SavedStateHandlerFactory INSTANCE = new KeycloakStatusModule_Companion_SavedStateHandlerFactory();

        private InstanceHolder() {
        }
    }

    public static KeycloakStatusModule_Companion_SavedStateHandlerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SavedStateHandler savedStateHandler() {
        // Makes a fresh module call per use; a null result becomes a NullPointerException instead
        // of being returned.
        return (SavedStateHandler) Preconditions.checkNotNullFromProvides(KeycloakStatusModule.Companion.savedStateHandler());
    }

    @Override
    public SavedStateHandler get() {
        return savedStateHandler();
    }
}
