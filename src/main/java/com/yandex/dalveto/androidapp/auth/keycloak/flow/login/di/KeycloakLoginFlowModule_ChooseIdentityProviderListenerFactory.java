/*
 * Supplies KeycloakSocialListStep.ChooseIdentityProviderListener by resolving a
 * KeycloakLoginFlowInteractor from its provider and passing it to
 * KeycloakLoginFlowModule.chooseIdentityProviderListener. create wraps the provider once, and
 * get() then builds a listener each time it is called.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di;

import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.KeycloakLoginFlowInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.social.domain.KeycloakSocialListStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakLoginFlowModule_ChooseIdentityProviderListenerFactory implements Factory<KeycloakSocialListStep.ChooseIdentityProviderListener> {
    /**
     * Kept as a Provider so that building this factory does not build an interactor; resolution
     * waits until get() runs.
     */
    private final Provider<KeycloakLoginFlowInteractor> interactorProvider;

    public KeycloakLoginFlowModule_ChooseIdentityProviderListenerFactory(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public KeycloakSocialListStep.ChooseIdentityProviderListener get() {
        // The interactor is fetched from the provider on every call; whether that is a shared
        // instance depends on the provider's scoping, not on this factory.
        return chooseIdentityProviderListener(interactorProvider.get());
    }

    public static KeycloakLoginFlowModule_ChooseIdentityProviderListenerFactory create(
            Provider<KeycloakLoginFlowInteractor> interactorProvider) {
        return new KeycloakLoginFlowModule_ChooseIdentityProviderListenerFactory(interactorProvider);
    }

    public static KeycloakSocialListStep.ChooseIdentityProviderListener chooseIdentityProviderListener(KeycloakLoginFlowInteractor interactor) {
        // A null result from the module method makes checkNotNull throw NullPointerException
        // instead of returning null.
        return Preconditions.checkNotNull(KeycloakLoginFlowModule.chooseIdentityProviderListener(interactor));
    }
}
