/*
 * Supplies a PhoneResultListener built from a KeycloakLoginFlowInteractor via
 * KeycloakLoginFlowModule.Companion.inputPhoneListener. The static create wraps the interactor
 * provider, and get() resolves the interactor and then the listener each time it is called.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_InputPhoneListenerFactory implements Factory<PhoneResultListener> {
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_Companion_InputPhoneListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public PhoneResultListener get() {
        // Delegates to the static helper so the instance and static paths share the same null
        // check.
        return inputPhoneListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_InputPhoneListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_Companion_InputPhoneListenerFactory(interactorProvider);
    }

    public static PhoneResultListener inputPhoneListener(KeycloakLoginFlowInteractor interactor) {
        // Throws NullPointerException through checkNotNull when the Companion method returns null.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.inputPhoneListener(interactor));
    }
}
