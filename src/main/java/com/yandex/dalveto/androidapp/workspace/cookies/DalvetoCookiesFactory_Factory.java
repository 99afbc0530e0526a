/*
 * Dagger-style factory that builds DalvetoCookiesFactory from providers of AssetsManager,
 * UserManager and AppEnv. The constructor, create and newInstance all take their arguments in the
 * order assets, user, env. The fields are declared in a different order, so any edit must match
 * providers to parameters by name.
 */
package com.yandex.dalveto.androidapp.workspace.cookies;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads all three providers and creates a new DalvetoCookiesFactory.
 */
public final class DalvetoCookiesFactory_Factory implements Factory<DalvetoCookiesFactory> {

    private final Provider<AssetsManager> assetsManagerProvider;
    private final Provider<AppEnv> appEnvProvider;
    private final Provider<UserManager> userManagerProvider;

    @Override
    public DalvetoCookiesFactory get() {
        // Provider values are passed in constructor order (assets, user, env), which is not the
        // order the fields are declared in.
        return newInstance(this.assetsManagerProvider.get(), this.userManagerProvider.get(), this.appEnvProvider.get());
    }

    /**
     * Parameter order must match create, because generated component code calls it by position.
     */
    public DalvetoCookiesFactory_Factory(Provider<AssetsManager> assetsManagerProvider, Provider<UserManager> userManagerProvider, Provider<AppEnv> appEnvProvider) {
        this.assetsManagerProvider = assetsManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.appEnvProvider = appEnvProvider;
    }

    public static DalvetoCookiesFactory_Factory create(Provider<AssetsManager> assetsManagerProvider, Provider<UserManager> userManagerProvider, Provider<AppEnv> appEnvProvider) {
        return new DalvetoCookiesFactory_Factory(assetsManagerProvider, userManagerProvider, appEnvProvider);
    }

    /**
     * Builds a new factory from resolved dependencies without going through providers.
     */
    public static DalvetoCookiesFactory newInstance(AssetsManager assetsManager, UserManager userManager, AppEnv appEnv) {
        return new DalvetoCookiesFactory(assetsManager, userManager, appEnv);
    }
}
