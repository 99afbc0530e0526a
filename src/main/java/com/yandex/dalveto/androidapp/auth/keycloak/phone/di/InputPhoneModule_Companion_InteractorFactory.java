/*
 * Creates a PhoneInteractor by resolving a result listener, a secure phone status checker and a
 * phone validator from providers. It then passes them to InputPhoneModule.Companion.interactor.
 * The factory holds only the providers, so each get resolves all three again and yields a new
 * interactor unless a caching wrapper sits in front. The static interactor method lets callers
 * pass instances directly, and it fails on a null result.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone.di;

import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.phone.domain.PhoneInteractor;
import com.yandex.dalveto.androidapp.phone.domain.PhoneResultListener;
import com.yandex.dalveto.androidapp.phone.domain.PhoneValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InputPhoneModule_Companion_InteractorFactory implements Factory<PhoneInteractor> {
    private final Provider<PhoneResultListener> resultListenerProvider;

    private final Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider;

    private final Provider<PhoneValidator> validatorProvider;

    public InputPhoneModule_Companion_InteractorFactory(Provider<PhoneResultListener> resultListenerProvider,
                                                        Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider,
                                                        Provider<PhoneValidator> validatorProvider) {
        this.resultListenerProvider = resultListenerProvider;
        this.securePhoneStatusCheckerProvider = securePhoneStatusCheckerProvider;
        this.validatorProvider = validatorProvider;
    }

    @Override
    public PhoneInteractor get() {
        // The providers are resolved in this order: listener, checker, validator. An exception
        // from one stops the remaining lookups.
        return interactor(resultListenerProvider.get(), securePhoneStatusCheckerProvider.get(), validatorProvider.get());
    }

    public static InputPhoneModule_Companion_InteractorFactory create(Provider<PhoneResultListener> resultListenerProvider,
                                                                      Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider,
                                                                      Provider<PhoneValidator> validatorProvider) {
        // Wraps the providers without calling them, so it is valid to call before the objects
        // behind the providers exist.
        return new InputPhoneModule_Companion_InteractorFactory(resultListenerProvider, securePhoneStatusCheckerProvider, validatorProvider);
    }

    public static PhoneInteractor interactor(PhoneResultListener resultListener, SecurePhoneStatusChecker securePhoneStatusChecker,
                                             PhoneValidator validator) {
        // A null interactor from the companion method raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(InputPhoneModule.Companion.interactor(resultListener, securePhoneStatusChecker, validator));
    }
}
