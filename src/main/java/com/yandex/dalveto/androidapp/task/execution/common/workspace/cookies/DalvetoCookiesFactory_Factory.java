/*
 * Supplies DalvetoCookiesFactory instances built from an AssetsManager, an AuthService and an
 * AppEnv, each taken from its own provider. The providers are stored in fields and only read
 * inside get, so nothing is resolved when this factory is built.
 */
package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;

import auth.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DalvetoCookiesFactory_Factory implements Factory {
    private final Provider appEnvProvider;
    private final Provider assetsManagerProvider;
    private final Provider authServiceProvider;

    /**
     * Parameters go assets, auth, environment, which is not the order of the field declarations;
     * create forwards its three arguments in this same positional order, so callers must pass
     * providers that way.
     */
    public DalvetoCookiesFactory_Factory(Provider assetsManagerProvider, Provider authServiceProvider, Provider appEnvProvider) {
        this.assetsManagerProvider = assetsManagerProvider;
        this.authServiceProvider = authServiceProvider;
        this.appEnvProvider = appEnvProvider;
    }

    public static DalvetoCookiesFactory_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new DalvetoCookiesFactory_Factory(provider, provider2, provider3);
    }

    public static DalvetoCookiesFactory newInstance(AssetsManager assetsManager, AuthService authService, AppEnv appEnv) {
        return new DalvetoCookiesFactory(assetsManager, authService, appEnv);
    }

    @Override
    public DalvetoCookiesFactory get() {
        // Each call resolves all three providers and builds a fresh DalvetoCookiesFactory.
        return newInstance((AssetsManager) this.assetsManagerProvider.get(), (AuthService) this.authServiceProvider.get(), (AppEnv) this.appEnvProvider.get());
    }
}
