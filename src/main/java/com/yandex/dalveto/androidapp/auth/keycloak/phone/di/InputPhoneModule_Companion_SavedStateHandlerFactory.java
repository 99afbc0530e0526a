/*
 * Supplies SavedStateHandler instances from InputPhoneModule.Companion.savedStateHandler through
 * one shared, stateless factory object. Every get calls the module again, and the result is
 * checked for null.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputPhoneModule_Companion_SavedStateHandlerFactory implements Factory<SavedStateHandler> {
    @Override
    public SavedStateHandler get() {
        return savedStateHandler();
    }

    public static InputPhoneModule_Companion_SavedStateHandlerFactory create() {
        // Returns the single instance that the holder class creates lazily, once, on first access.
        return InputPhoneModule_Companion_SavedStateHandlerFactory.InstanceHolder.INSTANCE;
    }

    public static SavedStateHandler savedStateHandler() {
        return Preconditions.checkNotNullFromProvides(InputPhoneModule.Companion.savedStateHandler());
    }

    private static final class InstanceHolder {
        private static final InputPhoneModule_Companion_SavedStateHandlerFactory INSTANCE = new InputPhoneModule_Companion_SavedStateHandlerFactory();
    }
}
