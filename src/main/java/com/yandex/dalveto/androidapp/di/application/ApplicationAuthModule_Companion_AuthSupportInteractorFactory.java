/*
 * Supplies an AuthSupportInteractor by taking four dependencies from their providers and handing
 * them to ApplicationAuthModule.Companion.authSupportInteractor. Only get() touches the providers.
 * The static authSupportInteractor method does the module call and the null check, and create just
 * wraps the constructor. The four final provider references, set once at construction, are the
 * only state.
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

/**
 * Companion counterpart of ApplicationAuthModule_AuthSupportInteractorFactory. It has identical
 * parameters but calls ApplicationAuthModule.Companion.authSupportInteractor.
 */
public final class ApplicationAuthModule_Companion_AuthSupportInteractorFactory implements Factory<AuthSupportInteractor> {
    /**
     * Providers are stored rather than their values, so dependencies are resolved when get() runs,
     * not when the factory is built.
     */
    private final Provider<StringsProviderFactory> stringsProviderFactoryProvider;
    private final Provider<DeviceInfoProvider> deviceInfoProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<AuthService> authServiceProvider;

    /**
     * Only stores references and resolves nothing.
     */
    public ApplicationAuthModule_Companion_AuthSupportInteractorFactory(Provider<StringsProviderFactory> stringsProviderFactoryProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<UserManager> userManagerProvider, Provider<AuthService> authServiceProvider) {
        this.stringsProviderFactoryProvider = stringsProviderFactoryProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.userManagerProvider = userManagerProvider;
        this.authServiceProvider = authServiceProvider;
    }

    /**
     * Parameter order must match the Companion method. A same-shaped factory exists for the static
     * method, so signature changes must be repeated there if both stay in use.
     */
    public static AuthSupportInteractor authSupportInteractor(StringsProviderFactory stringsProviderFactory, DeviceInfoProvider deviceInfoProvider, UserManager userManager, AuthService authService) {
        // checkNotNullFromProvides turns a null from the Companion method into an exception here
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.authSupportInteractor(stringsProviderFactory, deviceInfoProvider, userManager, authService));
    }

    public static ApplicationAuthModule_Companion_AuthSupportInteractorFactory create(Provider<StringsProviderFactory> stringsProviderFactoryProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<UserManager> userManagerProvider, Provider<AuthService> authServiceProvider) {
        return new ApplicationAuthModule_Companion_AuthSupportInteractorFactory(stringsProviderFactoryProvider, deviceInfoProvider, userManagerProvider, authServiceProvider);
    }

    /**
     * All four providers are asked anew on each call, in constructor order.
     */
    @Override
    public AuthSupportInteractor get() {
        // If a provider throws, the module method is not reached and the providers after it are
        // not asked.
        return authSupportInteractor(stringsProviderFactoryProvider.get(), deviceInfoProvider.get(), userManagerProvider.get(), authServiceProvider.get());
    }
}
