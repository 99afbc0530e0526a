/*
 * Builds an okhttp Interceptor by fetching a RuntimeAuthService on each get() and passing it to
 * ApplicationAuthModule.Companion.authorizationInterceptor. A null result is rejected.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Interceptor through ApplicationAuthModule.Companion, taking only a
 * RuntimeAuthService.
 */
public final class ApplicationAuthModule_Companion_AuthorizationInterceptorFactory implements Factory<Interceptor> {
    /**
     * Holds the provider rather than the service, so the service is resolved at each get().
     */
    private final Provider<RuntimeAuthService> authServiceProvider;

    public ApplicationAuthModule_Companion_AuthorizationInterceptorFactory(Provider<RuntimeAuthService> authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    public static Interceptor authorizationInterceptor(RuntimeAuthService authService) {
        // A null from the Companion method throws here instead of being returned to the caller.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.Companion.authorizationInterceptor(authService));
    }

    /**
     * A static entry point that only wraps the constructor.
     */
    public static ApplicationAuthModule_Companion_AuthorizationInterceptorFactory create(Provider<RuntimeAuthService> authServiceProvider) {
        return new ApplicationAuthModule_Companion_AuthorizationInterceptorFactory(authServiceProvider);
    }

    /**
     * The provider is queried on every call; any scoping lives outside this class.
     */
    @Override
    public Interceptor get() {
        return authorizationInterceptor(authServiceProvider.get());
    }
}
