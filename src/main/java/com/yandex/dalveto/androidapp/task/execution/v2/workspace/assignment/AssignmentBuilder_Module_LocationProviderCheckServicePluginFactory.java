/*
 * Supplies the ServicePlugin that AssignmentBuilder.Module.locationProviderCheckServicePlugin
 * builds from the assignment variables, the GeolocationManager and the
 * MockLocationProviderStateRepository. get() resolves the three providers in that order on each
 * call and forwards them. The static create and locationProviderCheckServicePlugin methods give
 * the same result from providers or from ready instances.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Several factories in this package implement Factory<ServicePlugin>, so the bound type alone does
 * not say which plugin is built. The module method called from get() decides that.
 */
public final class AssignmentBuilder_Module_LocationProviderCheckServicePluginFactory implements Factory<ServicePlugin> {
  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider;

  public AssignmentBuilder_Module_LocationProviderCheckServicePluginFactory(
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider) {
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.mockLocationProviderStateRepositoryProvider = mockLocationProviderStateRepositoryProvider;
  }

  @Override
  public ServicePlugin get() {
    // Each call resolves all three dependencies afresh from their providers and runs the module
    // method again; this class keeps no instance between calls.
    return locationProviderCheckServicePlugin(assignmentVariablesProvider.get(), geolocationManagerProvider.get(), mockLocationProviderStateRepositoryProvider.get());
  }

  public static AssignmentBuilder_Module_LocationProviderCheckServicePluginFactory create(
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<MockLocationProviderStateRepository> mockLocationProviderStateRepositoryProvider) {
    return new AssignmentBuilder_Module_LocationProviderCheckServicePluginFactory(assignmentVariablesProvider, geolocationManagerProvider, mockLocationProviderStateRepositoryProvider);
  }

  public static ServicePlugin locationProviderCheckServicePlugin(
      AssignmentVariables assignmentVariables, GeolocationManager geolocationManager,
      MockLocationProviderStateRepository mockLocationProviderStateRepository) {
    // A null from the module method raises NullPointerException here instead of letting a null
    // ServicePlugin be injected.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.locationProviderCheckServicePlugin(assignmentVariables, geolocationManager, mockLocationProviderStateRepository));
  }
}
