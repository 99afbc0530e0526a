package com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;

import auth.AuthService;

import sf.Factory;

import zg.Provider2;

public final class DalvetoCookiesFactory_Factory implements Factory {
    private final Provider2 appEnvProvider;
    private final Provider2 assetsManagerProvider;
    private final Provider2 authServiceProvider;

    /**
     * The parameter order (assets, auth, appEnv) differs from the field order. create() passes its
     * arguments by position in this same order.
     */
    public DalvetoCookiesFactory_Factory(Provider2 assetsManagerProvider, Provider2 authServiceProvider, Provider2 appEnvProvider) {
        this.assetsManagerProvider = assetsManagerProvider;
        this.authServiceProvider = authServiceProvider;
        this.appEnvProvider = appEnvProvider;
    }

    public static DalvetoCookiesFactory_Factory create(Provider2 provider, Provider2 provider2, Provider2 provider3) {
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
