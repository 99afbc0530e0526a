/*
 * Builds the ServicesPluginPoint from a deferred view of its plugins. get() wraps the raw Provider
 * with DoubleCheck.lazy, hands that Lazy to AssignmentBuilder.Module.servicesPluginPoint and
 * rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * The plugins provider is held as a raw Provider. Its element type is fixed only by what
 * AssignmentBuilder.Module.servicesPluginPoint accepts as a Lazy.
 */
public final class AssignmentBuilder_Module_ServicesPluginPointFactory implements Factory<ServicesPluginPoint> {
    private final Provider pluginsProvider;

    public AssignmentBuilder_Module_ServicesPluginPointFactory(
            final Provider pluginsProvider) {
        super();
        this.pluginsProvider = pluginsProvider;
    }

    public static AssignmentBuilder_Module_ServicesPluginPointFactory create(
            final Provider pluginsProvider) {
        return new AssignmentBuilder_Module_ServicesPluginPointFactory(pluginsProvider);
    }

    /**
     * Accepts any Lazy, which lets tests or other callers supply the plugins without a Provider.
     */
    public static ServicesPluginPoint servicesPluginPoint(final Lazy plugins) {
        return Preconditions.checkNotNull(AssignmentBuilder.Module.servicesPluginPoint(plugins));
    }

    @Override
    public ServicesPluginPoint get() {
        // DoubleCheck.lazy does not call pluginsProvider until the Lazy is first read, and returns
        // the same value on later reads. A new Lazy is made per get(), so each ServicesPluginPoint
        // caches its own plugins value.
        return servicesPluginPoint(DoubleCheck.lazy(pluginsProvider));
    }
}
