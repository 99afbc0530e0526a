/*
 * Supplies the ServicePlugin made by AssignmentBuilder.Module.locationTrackServicePlugin from a
 * DateTimeProvider, the SandboxChannel and the TracksRepository. get() pulls the three from their
 * providers at call time, forwards them in that order and checks the result for null before
 * returning it.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_LocationTrackServicePluginFactory implements Factory<ServicePlugin> {
  /**
   * This field is a Provider that yields a DateTimeProvider; get() calls it to obtain the
   * DateTimeProvider instance passed on.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<TracksRepository> tracksRepositoryProvider;

  public AssignmentBuilder_Module_LocationTrackServicePluginFactory(
      Provider<DateTimeProvider> dateTimeProvider, Provider<SandboxChannel> sandboxChannelProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    this.dateTimeProvider = dateTimeProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.tracksRepositoryProvider = tracksRepositoryProvider;
  }

  @Override
  public ServicePlugin get() {
    // The argument order matches the module method's parameters: time source, sandbox channel,
    // tracks repository.
    return locationTrackServicePlugin(dateTimeProvider.get(), sandboxChannelProvider.get(), tracksRepositoryProvider.get());
  }

  public static AssignmentBuilder_Module_LocationTrackServicePluginFactory create(
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<TracksRepository> tracksRepositoryProvider) {
    return new AssignmentBuilder_Module_LocationTrackServicePluginFactory(dateTimeProvider, sandboxChannelProvider, tracksRepositoryProvider);
  }

  public static ServicePlugin locationTrackServicePlugin(DateTimeProvider dateTimeProvider,
      SandboxChannel sandboxChannel, TracksRepository tracksRepository) {
    // The module method's result is returned unchanged when non-null; null throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.locationTrackServicePlugin(dateTimeProvider, sandboxChannel, tracksRepository));
  }
}
