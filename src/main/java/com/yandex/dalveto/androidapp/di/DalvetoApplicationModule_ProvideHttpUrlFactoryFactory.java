/*
 * Supplies HttpUrlFactory instances: get() resolves an AppEnv, and the static method hands it to
 * the module, which wraps it in a DalvetoHttpUrlFactory, and then checks the result for null.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.AppEnv;

import httpclient.HttpUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppEnv is resolved per get(). Each result is a new DalvetoHttpUrlFactory built from that AppEnv.
 */
public final class DalvetoApplicationModule_ProvideHttpUrlFactoryFactory implements Factory<HttpUrlFactory> {
    private final DalvetoApplicationModule module;

    /**
     * Read only inside get(), so AppEnv is not needed while this factory is being created.
     */
    private final Provider<AppEnv> envProvider;

    public DalvetoApplicationModule_ProvideHttpUrlFactoryFactory(DalvetoApplicationModule module,
            Provider<AppEnv> envProvider) {
        this.module = module;
        this.envProvider = envProvider;
    }

    @Override
    public HttpUrlFactory get() {
        // Because AppEnv is fetched on each call, a url factory built later uses whatever AppEnv
        // the provider supplies at that time.
        return provideHttpUrlFactory(module, envProvider.get());
    }

    public static DalvetoApplicationModule_ProvideHttpUrlFactoryFactory create(DalvetoApplicationModule module,
            Provider<AppEnv> envProvider) {
        return new DalvetoApplicationModule_ProvideHttpUrlFactoryFactory(module, envProvider);
    }

    /**
     * Static form for callers that already hold an AppEnv.
     */
    public static HttpUrlFactory provideHttpUrlFactory(DalvetoApplicationModule instance, AppEnv env) {
        HttpUrlFactory urlFactory = instance.provideHttpUrlFactory(env);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(urlFactory);
        return urlFactory;
    }
}
