/*
 * Supplies a ResourceNameProvider from the module. The module method has no provide prefix and is
 * called resourceNameProvider, and the static method here carries the same name.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.common.ResourceNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ResourceNameProviderFactory implements Factory<ResourceNameProvider> {

    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ResourceNameProviderFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    @Override
    public ResourceNameProvider get() {
        return resourceNameProvider(module);
    }

    public static ApplicationCoreModule_ResourceNameProviderFactory create(ApplicationCoreModule module) {
        return new ApplicationCoreModule_ResourceNameProviderFactory(module);
    }

    public static ResourceNameProvider resourceNameProvider(ApplicationCoreModule instance) {
        // A null ResourceNameProvider from the module throws NullPointerException here.
        return Preconditions.checkNotNull(instance.resourceNameProvider());
    }
}
