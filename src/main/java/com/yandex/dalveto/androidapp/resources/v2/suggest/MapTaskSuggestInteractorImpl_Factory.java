/*
 * Dagger factory that builds MapTaskSuggestInteractorImpl from six providers: settings use case,
 * geolocation, platform version, worker prefs, languages and task-suite execution requests. The
 * constructor or create() stores the providers without touching them. Each get() then pulls one
 * value from every provider and passes them to newInstance, which calls the interactor's
 * constructor. No dependency is resolved until get() runs.
 */
package com.yandex.dalveto.androidapp.resources.v2.suggest;

import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapTaskSuggestInteractorImpl_Factory implements Factory<MapTaskSuggestInteractorImpl> {
  private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;

  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<PlatformVersionService> platformVersionServiceProvider;

  private final Provider<WorkerPrefs> workerPrefsProvider;

  private final Provider<LanguagesInteractor> languagesInteractorProvider;

  private final Provider<TaskSuiteExecutionsApiRequests> taskSuiteExecutionsApiRequestsProvider;

  /**
   * Only stores the providers; none is queried here, so building the factory before the provided
   * objects can be created is allowed.
   */
  public MapTaskSuggestInteractorImpl_Factory(
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<WorkerPrefs> workerPrefsProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider,
      Provider<TaskSuiteExecutionsApiRequests> taskSuiteExecutionsApiRequestsProvider) {
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
    this.workerPrefsProvider = workerPrefsProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
    this.taskSuiteExecutionsApiRequestsProvider = taskSuiteExecutionsApiRequestsProvider;
  }

  /**
   * Each call asks every provider again and constructs a new interactor, so two get() calls never
   * return the same interactor. Whether they share the same settings use case or geolocation
   * manager depends on how those providers are scoped. The argument order matches newInstance and
   * the interactor constructor, so adding or reordering a dependency must change all three
   * together.
   */
  @Override
  public MapTaskSuggestInteractorImpl get() {
    return newInstance(getAppSettingsUseCaseProvider.get(), geolocationManagerProvider.get(), platformVersionServiceProvider.get(), workerPrefsProvider.get(), languagesInteractorProvider.get(), taskSuiteExecutionsApiRequestsProvider.get());
  }

  /**
   * Same as calling the constructor. It gives callers a static entry point with the same six
   * providers in the same order.
   */
  public static MapTaskSuggestInteractorImpl_Factory create(
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<WorkerPrefs> workerPrefsProvider,
      Provider<LanguagesInteractor> languagesInteractorProvider,
      Provider<TaskSuiteExecutionsApiRequests> taskSuiteExecutionsApiRequestsProvider) {
    return new MapTaskSuggestInteractorImpl_Factory(getAppSettingsUseCaseProvider, geolocationManagerProvider, platformVersionServiceProvider, workerPrefsProvider, languagesInteractorProvider, taskSuiteExecutionsApiRequestsProvider);
  }

  /**
   * Builds the interactor directly from ready objects and bypasses the providers. It is useful
   * where the dependencies are already at hand. The same argument order rule as get() applies.
   */
  public static MapTaskSuggestInteractorImpl newInstance(GetAppSettingsUseCase getAppSettingsUseCase,
      GeolocationManager geolocationManager, PlatformVersionService platformVersionService,
      WorkerPrefs workerPrefs, LanguagesInteractor languagesInteractor,
      TaskSuiteExecutionsApiRequests taskSuiteExecutionsApiRequests) {
    return new MapTaskSuggestInteractorImpl(getAppSettingsUseCase, geolocationManager, platformVersionService, workerPrefs, languagesInteractor, taskSuiteExecutionsApiRequests);
  }
}
