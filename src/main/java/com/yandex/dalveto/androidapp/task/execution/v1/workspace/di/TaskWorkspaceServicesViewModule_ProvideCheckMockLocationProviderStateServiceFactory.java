/*
 * Exposes the module's provideCheckMockLocationProviderStateService as a Factory. get() pulls the
 * geolocation manager and the mock-location state repository from their providers on every call,
 * then hands them to the static method, which calls the module and rejects a null result. create()
 * only stores the providers without invoking them. The static method also serves callers that
 * already hold both instances, as the component does.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.di;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.MockLocationProviderStateRepository;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.CheckMockLocationProviderStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskWorkspaceServicesViewModule_ProvideCheckMockLocationProviderStateServiceFactory implements Factory<CheckMockLocationProviderStateService> {
  private final TaskWorkspaceServicesViewModule module;

  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<MockLocationProviderStateRepository> stateRepositoryProvider;

  public TaskWorkspaceServicesViewModule_ProvideCheckMockLocationProviderStateServiceFactory(
      TaskWorkspaceServicesViewModule module,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<MockLocationProviderStateRepository> stateRepositoryProvider) {
    this.module = module;
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public CheckMockLocationProviderStateService get() {
    // Providers are resolved on each get(), so no instance is reused unless the providers
    // themselves return the same object.
    return provideCheckMockLocationProviderStateService(module, geolocationManagerProvider.get(), stateRepositoryProvider.get());
  }

  public static TaskWorkspaceServicesViewModule_ProvideCheckMockLocationProviderStateServiceFactory create(
      TaskWorkspaceServicesViewModule module,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<MockLocationProviderStateRepository> stateRepositoryProvider) {
    return new TaskWorkspaceServicesViewModule_ProvideCheckMockLocationProviderStateServiceFactory(module, geolocationManagerProvider, stateRepositoryProvider);
  }

  public static CheckMockLocationProviderStateService provideCheckMockLocationProviderStateService(
      TaskWorkspaceServicesViewModule module, GeolocationManager geolocationManager,
      MockLocationProviderStateRepository stateRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null service.
    return Preconditions.checkNotNullFromProvides(module.provideCheckMockLocationProviderStateService(geolocationManager, stateRepository));
  }
}
