/*
 * Supplies the PowerService by asking the module each time get is called. This factory holds
 * nothing but the module and caches no result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.PowerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvidePowerServiceFactory implements Factory<PowerService> {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvidePowerServiceFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    @Override
    public PowerService get() {
        return providePowerService(module);
    }

    public static ApplicationCoreModule_ProvidePowerServiceFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvidePowerServiceFactory(module);
    }

    public static PowerService providePowerService(ApplicationCoreModule instance) {
        // A null from the module is not passed on: checkNotNull throws NullPointerException
        // instead, so injected classes never receive null.
        return Preconditions.checkNotNull(instance.providePowerService());
    }
}
