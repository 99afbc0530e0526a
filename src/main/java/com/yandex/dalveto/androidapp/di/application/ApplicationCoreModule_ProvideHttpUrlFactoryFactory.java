/*
 * Supplies an HttpUrlFactory by handing an AppEnv, taken from a provider, to the module's
 * provideHttpUrlFactory. Each get fetches the AppEnv again and calls the module again, and this
 * class caches nothing itself.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.AppEnv;

import httpclient.HttpUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationCoreModule_ProvideHttpUrlFactoryFactory implements Factory<HttpUrlFactory> {
    private final ApplicationCoreModule module;
    private final Provider envProvider;

    public ApplicationCoreModule_ProvideHttpUrlFactoryFactory(ApplicationCoreModule module, Provider envProvider) {
        this.module = module;
        this.envProvider = envProvider;
    }

    public static ApplicationCoreModule_ProvideHttpUrlFactoryFactory create(ApplicationCoreModule module, Provider envProvider) {
        return new ApplicationCoreModule_ProvideHttpUrlFactoryFactory(module, envProvider);
    }

    /**
     * Static entry for callers that already hold an AppEnv. A null result from the module throws
     * NullPointerException instead of being returned.
     */
    public static HttpUrlFactory provideHttpUrlFactory(ApplicationCoreModule instance, AppEnv appEnv) {
        return Preconditions.checkNotNull(instance.provideHttpUrlFactory(appEnv));
    }

    @Override
    public HttpUrlFactory get() {
        // Provider is raw, so this cast is the only type check. A provider bound to something
        // other than AppEnv throws ClassCastException here.
        return provideHttpUrlFactory(module, (AppEnv) envProvider.get());
    }
}
