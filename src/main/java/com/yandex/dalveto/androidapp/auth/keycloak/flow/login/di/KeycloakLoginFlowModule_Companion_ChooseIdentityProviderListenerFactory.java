/*
 * Resolves KeycloakSocialListStep.ChooseIdentityProviderListener from a
 * KeycloakLoginFlowInteractor by way of KeycloakLoginFlowModule.Companion. create wraps the
 * interactor provider once, get() resolves the interactor and the listener on each call, and the
 * static helper serves callers that already hold an interactor.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_Companion_ChooseIdentityProviderListenerFactory implements Factory<KeycloakSocialListStep.ChooseIdentityProviderListener> {
    /**
     * The provider is read lazily inside get(), so constructing this factory does not create an
     * interactor.
     */
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_Companion_ChooseIdentityProviderListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public KeycloakSocialListStep.ChooseIdentityProviderListener get() {
        // Delegates to the static helper, keeping one code path to the Companion method.
        return chooseIdentityProviderListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_Companion_ChooseIdentityProviderListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_Companion_ChooseIdentityProviderListenerFactory(interactorProvider);
    }

    public static KeycloakSocialListStep.ChooseIdentityProviderListener chooseIdentityProviderListener(
            KeycloakLoginFlowInteractor interactor) {
        // checkNotNull ensures a listener from this path is never null; a null return throws
        // NullPointerException here.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.Companion.chooseIdentityProviderListener(interactor));
    }
}
