/*
 * Supplies the ServicePlugin that AssignmentBuilder.Module.Companion.locationTrackServicePlugin
 * builds from a DateTimeProvider, the SandboxChannel and a TracksRepository. get() resolves the
 * three providers and forwards them through the static method, which throws NullPointerException
 * if the module returns null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_LocationTrackServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * Holds a Provider of DateTimeProvider, so get() on it yields the DateTimeProvider object
     * rather than a timestamp.
     */
    private final Provider<DateTimeProvider> dateTimeProvider;

    private final Provider<SandboxChannel> sandboxChannelProvider;

    private final Provider<TracksRepository> tracksRepositoryProvider;

    public AssignmentBuilder_Module_Companion_LocationTrackServicePluginFactory(Provider<DateTimeProvider> dateTimeProvider, Provider<SandboxChannel> sandboxChannelProvider, Provider<TracksRepository> tracksRepositoryProvider) {
        this.dateTimeProvider = dateTimeProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
        this.tracksRepositoryProvider = tracksRepositoryProvider;
    }

    /**
     * Each call resolves the three providers afresh and builds a new plugin, and no instance is
     * kept.
     */
    @Override
    public ServicePlugin get() {
        return locationTrackServicePlugin(dateTimeProvider.get(), sandboxChannelProvider.get(), tracksRepositoryProvider.get());
    }

    public static AssignmentBuilder_Module_Companion_LocationTrackServicePluginFactory create(Provider<DateTimeProvider> dateTimeProvider, Provider<SandboxChannel> sandboxChannelProvider, Provider<TracksRepository> tracksRepositoryProvider) {
        return new AssignmentBuilder_Module_Companion_LocationTrackServicePluginFactory(dateTimeProvider, sandboxChannelProvider, tracksRepositoryProvider);
    }

    /**
     * Callable directly with ready instances. checkNotNullFromProvides means the result is either
     * a non-null plugin or an exception.
     */
    public static ServicePlugin locationTrackServicePlugin(DateTimeProvider dateTimeProvider, SandboxChannel sandboxChannel, TracksRepository tracksRepository) {
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.locationTrackServicePlugin(dateTimeProvider, sandboxChannel, tracksRepository));
    }
}
