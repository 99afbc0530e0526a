/*
 * Supplies Permissions from the module with no other dependencies. get delegates to the static
 * providePermissions, which calls the module and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvidePermissionsFactory implements Factory<Permissions> {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvidePermissionsFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    @Override
    public Permissions get() {
        return providePermissions(module);
    }

    /**
     * Each call returns a new factory bound to the given module.
     */
    public static ApplicationCoreModule_ProvidePermissionsFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvidePermissionsFactory(module);
    }

    public static Permissions providePermissions(ApplicationCoreModule instance) {
        return Preconditions.checkNotNull(instance.providePermissions());
    }
}
