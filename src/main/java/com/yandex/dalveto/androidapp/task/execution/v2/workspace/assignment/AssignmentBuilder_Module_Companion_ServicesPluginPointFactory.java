/*
 * Builds the ServicesPluginPoint from a lazily resolved plugin collection, and the router factory
 * then receives that point.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_ServicesPluginPointFactory implements Factory {
    private final Provider pluginsProvider;

    public AssignmentBuilder_Module_Companion_ServicesPluginPointFactory(final Provider pluginsProvider) {
        this.pluginsProvider = pluginsProvider;
    }

    public static AssignmentBuilder_Module_Companion_ServicesPluginPointFactory create(final Provider pluginsProvider) {
        return new AssignmentBuilder_Module_Companion_ServicesPluginPointFactory(pluginsProvider);
    }

    /**
     * Takes a Lazy rather than the plugins themselves, so the plugins are created only if and when
     * that Lazy is first read.
     */
    public static ServicesPluginPoint servicesPluginPoint(final Lazy plugins) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.servicesPluginPoint(plugins));
    }

    @Override
    public ServicesPluginPoint get() {
        // DoubleCheck.lazy calls the provider at most once per Lazy and caches the value, but each
        // get() here wraps a fresh Lazy around the provider.
        return servicesPluginPoint(DoubleCheck.lazy(this.pluginsProvider));
    }
}
