/*
 * Builds a RegistrationApi by resolving the UserManager provider on each get() and passing it to
 * provideRegistrationApi on the stored ApplicationGatewaysModule instance. The static
 * provideRegistrationApi wraps that call in checkNotNullFromProvides, so a null result throws
 * rather than being returned.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationGatewaysModule_ProvideRegistrationApiFactory implements Factory<RegistrationApi> {
    private final ApplicationGatewaysModule module;
    private final Provider<UserManager> userManagerProvider;
    
    public ApplicationGatewaysModule_ProvideRegistrationApiFactory(final ApplicationGatewaysModule module, final Provider<UserManager> userManagerProvider) {
        super();
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }
    
    public static ApplicationGatewaysModule_ProvideRegistrationApiFactory create(final ApplicationGatewaysModule module, final Provider<UserManager> userManagerProvider) {
        return new ApplicationGatewaysModule_ProvideRegistrationApiFactory(module, userManagerProvider);
    }
    
    /**
     * Static entry point for callers that already hold a module and a UserManager; it applies the
     * same null check as get().
     */
    public static RegistrationApi provideRegistrationApi(final ApplicationGatewaysModule instance, final UserManager userManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationApi(userManager));
    }
    
    public RegistrationApi get() {
        return provideRegistrationApi(this.module, this.userManagerProvider.get());
    }
}
