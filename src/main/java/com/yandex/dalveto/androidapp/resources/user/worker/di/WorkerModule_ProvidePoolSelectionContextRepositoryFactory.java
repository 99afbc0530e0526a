/*
 * Supplies the TaskSelectionContextRepository by reading the selection context preferences and the
 * source tracking preferences from their providers, then passing both, with the WorkerModule, to
 * providePoolSelectionContextRepository. The factory holds the providers, not their values. Each
 * get() reads them again and builds a new repository from whatever they return at that moment.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.TaskSelectionContextPreferences;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvidePoolSelectionContextRepositoryFactory implements Factory<TaskSelectionContextRepository> {
  private final WorkerModule module;

  /**
   * Its value becomes the first constructor argument of TaskSelectionContextRepositoryImpl, ahead
   * of the source tracking preferences.
   */
  private final Provider<TaskSelectionContextPreferences> selectionContextPrefsProvider;

  private final Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

  public WorkerModule_ProvidePoolSelectionContextRepositoryFactory(WorkerModule module,
      Provider<TaskSelectionContextPreferences> selectionContextPrefsProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
    this.module = module;
    this.selectionContextPrefsProvider = selectionContextPrefsProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
  }

  @Override
  public TaskSelectionContextRepository get() {
    return providePoolSelectionContextRepository(module, selectionContextPrefsProvider.get(), sourceTrackingPrefsProvider.get());
  }

  public static WorkerModule_ProvidePoolSelectionContextRepositoryFactory create(WorkerModule module,
      Provider<TaskSelectionContextPreferences> selectionContextPrefsProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider) {
    return new WorkerModule_ProvidePoolSelectionContextRepositoryFactory(module, selectionContextPrefsProvider, sourceTrackingPrefsProvider);
  }

  /**
   * The static form lets a caller pass both preference objects directly. The null check covers
   * only the returned repository, so null preferences go straight through to the implementation.
   */
  public static TaskSelectionContextRepository providePoolSelectionContextRepository(
      WorkerModule instance, TaskSelectionContextPreferences prefs,
      SourceTrackingPrefs sourceTrackingPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.providePoolSelectionContextRepository(prefs, sourceTrackingPrefs));
  }
}
