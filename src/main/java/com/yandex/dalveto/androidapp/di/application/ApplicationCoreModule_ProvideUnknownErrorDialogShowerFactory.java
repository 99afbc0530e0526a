/*
 * Supplies an UnknownErrorDialogShower taken from the module with no other inputs. get calls the
 * static provideUnknownErrorDialogShower, which calls the module and rejects a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import unknownerror.UnknownErrorDialogShower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideUnknownErrorDialogShowerFactory implements Factory<UnknownErrorDialogShower> {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideUnknownErrorDialogShowerFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    /**
     * Creates a fresh factory on each call; the factory has no state beyond the final module
     * reference.
     */
    public static ApplicationCoreModule_ProvideUnknownErrorDialogShowerFactory create(ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideUnknownErrorDialogShowerFactory(module);
    }

    public static UnknownErrorDialogShower provideUnknownErrorDialogShower(ApplicationCoreModule instance) {
        return Preconditions.checkNotNull(instance.provideUnknownErrorDialogShower());
    }

    @Override
    public UnknownErrorDialogShower get() {
        return provideUnknownErrorDialogShower(module);
    }
}
