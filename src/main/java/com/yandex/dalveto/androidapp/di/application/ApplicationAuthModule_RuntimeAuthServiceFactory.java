package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.Lazy;

public final class ApplicationAuthModule_RuntimeAuthServiceFactory implements Factory {
    private final Provider authServicesLazyProvider;

    public ApplicationAuthModule_RuntimeAuthServiceFactory(Provider authServicesLazyProvider) {
        this.authServicesLazyProvider = authServicesLazyProvider;
    }

    public static ApplicationAuthModule_RuntimeAuthServiceFactory create(
            Provider authServicesLazyProvider) {
        return new ApplicationAuthModule_RuntimeAuthServiceFactory(authServicesLazyProvider);
    }

    /**
     * Takes the services wrapped as Lazy rather than as a resolved DalvetoAuthServices.
     */
    public static RuntimeAuthService runtimeAuthService(Lazy authServicesLazy) {
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.runtimeAuthService(authServicesLazy));
    }

    @Override public RuntimeAuthService get() {
        // Unlike the sibling factories, get() never calls authServicesLazyProvider.get() itself.
        // The field is passed to DoubleCheck.lazy and that result is handed on.
        return runtimeAuthService(DoubleCheck.lazy(authServicesLazyProvider));
    }
}
