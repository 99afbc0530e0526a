/*
 * Supplies an AuthSupportInteractor to Dagger by resolving four dependencies and passing them, in
 * this order, to the static ApplicationAuthModule.authSupportInteractor: the strings provider
 * factory, device info, user manager and the AuthService from the auth package. The static
 * authSupportInteractor method is the shared path: get() feeds it provider values, while other
 * code can call it with objects it already holds. No result is cached here.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.support.domain.gateways.DeviceInfoProvider;

import auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.AuthSupportInteractor;

import javax.inject.Provider;

public final class ApplicationAuthModule_AuthSupportInteractorFactory implements Factory<AuthSupportInteractor> {
    private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;
    /**
     * Named deviceInfoProvider although it is a Provider of DeviceInfoProvider, so calling get()
     * on it yields the DeviceInfoProvider object itself.
     */
    private final Provider<DeviceInfoProvider> deviceInfoProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<AuthService> authServiceProvider;

    public ApplicationAuthModule_AuthSupportInteractorFactory(Provider<StringsProviderFactory> stringsProviderFactoryProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<UserManager> userManagerProvider, Provider<AuthService> authServiceProvider) {
        this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.userManagerProvider = userManagerProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public static AuthSupportInteractor authSupportInteractor(StringsProviderFactory stringsProviderFactory, DeviceInfoProvider deviceInfoProvider, UserManager userManager, AuthService authService) {
        // A null return from the module method is turned into a NullPointerException here, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.authSupportInteractor(stringsProviderFactory, deviceInfoProvider, userManager, authService));
    }

    public static ApplicationAuthModule_AuthSupportInteractorFactory create(Provider<StringsProviderFactory> stringsProviderFactoryProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<UserManager> userManagerProvider, Provider<AuthService> authServiceProvider) {
        return new ApplicationAuthModule_AuthSupportInteractorFactory(stringsProviderFactoryProvider, deviceInfoProvider, userManagerProvider, authServiceProvider);
    }

    @Override
    public AuthSupportInteractor get() {
        // Providers are resolved left to right on every call, so each get() may trigger
        // construction of all four dependencies.
        return authSupportInteractor(stringsProviderFactoryProvider.get(), deviceInfoProvider.get(), userManagerProvider.get(), authServiceProvider.get());
    }
}
