/*
 * Supplies the RuntimeAuthService through ApplicationAuthModule.Companion.runtimeAuthService and
 * passes the DalvetoAuthServices wrapped in a dagger.Lazy. get() itself never requests
 * DalvetoAuthServices; it only wraps the stored provider.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;
import com.yandex.dalveto.androidapp.auth.integration.DalvetoAuthServices;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_Companion_RuntimeAuthServiceFactory implements Factory<RuntimeAuthService> {
    /**
     * Despite the Lazy in its name, this is a plain Provider; the Lazy wrapper is created only
     * inside get().
     */
    private final Provider<DalvetoAuthServices> authServicesLazyProvider;

    public ApplicationAuthModule_Companion_RuntimeAuthServiceFactory(Provider<DalvetoAuthServices> authServicesLazyProvider) {
        this.authServicesLazyProvider = authServicesLazyProvider;
    }

    public static ApplicationAuthModule_Companion_RuntimeAuthServiceFactory create(Provider<DalvetoAuthServices> authServicesLazyProvider) {
        return new ApplicationAuthModule_Companion_RuntimeAuthServiceFactory(authServicesLazyProvider);
    }

    /**
     * Takes a dagger.Lazy instead of a DalvetoAuthServices, so the module decides when the auth
     * services are obtained.
     */
    public static RuntimeAuthService runtimeAuthService(Lazy<DalvetoAuthServices> authServicesLazy) {
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.runtimeAuthService(authServicesLazy));
    }

    @Override
    public RuntimeAuthService get() {
        // DoubleCheck.lazy gives a Lazy that calls the provider at most once and then returns the
        // cached value. A fresh Lazy is made on each get(), so that caching applies per
        // RuntimeAuthService request.
        return runtimeAuthService(DoubleCheck.lazy(authServicesLazyProvider));
    }
}
