/*
 * Supplies the OkHttp Interceptor bound by ApplicationAuthModule.authorizationInterceptor, built
 * from the RuntimeAuthService taken from authServiceProvider. Each get() resolves the service and
 * calls the module again, with no caching in this factory.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.auth.integration.RuntimeAuthService;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_AuthorizationInterceptorFactory implements Factory<Interceptor> {
    private final Provider<RuntimeAuthService> authServiceProvider;

    public ApplicationAuthModule_AuthorizationInterceptorFactory(Provider<RuntimeAuthService> authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    public static Interceptor authorizationInterceptor(RuntimeAuthService authService) {
        // Fails with NullPointerException if the module returns a null Interceptor.
        return Preconditions.checkNotNullFromProvides(ApplicationAuthModule.authorizationInterceptor(authService));
    }

    public static ApplicationAuthModule_AuthorizationInterceptorFactory create(Provider<RuntimeAuthService> authServiceProvider) {
        return new ApplicationAuthModule_AuthorizationInterceptorFactory(authServiceProvider);
    }

    @Override
    public Interceptor get() {
        // The service is resolved when get() runs, not at construction, so creating this factory
        // does not build the RuntimeAuthService.
        return authorizationInterceptor(authServiceProvider.get());
    }
}
