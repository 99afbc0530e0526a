/*
 * Dagger factory that produces a KeycloakStatusPresenter through
 * KeycloakStatusModule.Companion.presenter. It keeps four Providers: the registration-status
 * interactor, the saved-state handler, the SMS limit timeout interactor and the result listener.
 * Each get pulls one value from each provider in that order and passes them to the static
 * presenter method. The factory caches nothing, so every get returns whatever the module method
 * produces for those arguments.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.SmsLimitExceededTimoutInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.KeycloakStatusPresenter;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.CheckRegistrationStatusInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.status.domain.KeycloakStatusResultListener;
import com.yandex.dalveto.androidapp.auth.keycloak.utils.SavedStateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeycloakStatusModule_Companion_PresenterFactory implements Factory<KeycloakStatusPresenter> {
    private final Provider<CheckRegistrationStatusInteractor> checkRegistrationStatusInteractorProvider;
    private final Provider<KeycloakStatusResultListener> resultListenerProvider;
    private final Provider<SavedStateHandler> savedStateHandlerProvider;
    private final Provider<SmsLimitExceededTimoutInteractor> smsTimoutInteractorProvider;

    /**
     * Argument order is interactor, saved-state handler, SMS timeout, result listener, which
     * differs from the field declaration order. Each provider is stored as given and read later in
     * get.
     */
    public KeycloakStatusModule_Companion_PresenterFactory(Provider<CheckRegistrationStatusInteractor> provider, Provider<SavedStateHandler> provider2, Provider<SmsLimitExceededTimoutInteractor> provider3, Provider<KeycloakStatusResultListener> provider4) {
        this.checkRegistrationStatusInteractorProvider = provider;
        this.savedStateHandlerProvider = provider2;
        this.smsTimoutInteractorProvider = provider3;
        this.resultListenerProvider = provider4;
    }

    public static KeycloakStatusModule_Companion_PresenterFactory create(Provider<CheckRegistrationStatusInteractor> provider, Provider<SavedStateHandler> provider2, Provider<SmsLimitExceededTimoutInteractor> provider3, Provider<KeycloakStatusResultListener> provider4) {
        return new KeycloakStatusModule_Companion_PresenterFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Delegates to KeycloakStatusModule.Companion.presenter and passes its result through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    public static KeycloakStatusPresenter presenter(CheckRegistrationStatusInteractor checkRegistrationStatusInteractor, SavedStateHandler savedStateHandler, SmsLimitExceededTimoutInteractor smsLimitExceededTimoutInteractor, KeycloakStatusResultListener keycloakStatusResultListener) {
        return (KeycloakStatusPresenter) Preconditions.checkNotNullFromProvides(KeycloakStatusModule.Companion.presenter(checkRegistrationStatusInteractor, savedStateHandler, smsLimitExceededTimoutInteractor, keycloakStatusResultListener));
    }

    @Override
    public KeycloakStatusPresenter get() {
        // Each dependency is requested afresh per call, so reuse depends on whether the passed
        // provider caches. A null from the module ends as a NullPointerException.
        return presenter(this.checkRegistrationStatusInteractorProvider.get(), this.savedStateHandlerProvider.get(), this.smsTimoutInteractorProvider.get(), this.resultListenerProvider.get());
    }
}
