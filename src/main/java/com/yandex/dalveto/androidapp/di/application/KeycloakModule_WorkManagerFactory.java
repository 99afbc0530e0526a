/*
 * Builds the authentication work manager from a WorkManager, the Experiments and a
 * DateTimeProvider. The constructor or create() captures them as providers, and get() resolves
 * them and hands the values to the module method. The static workManager method lets callers that
 * already hold the three values build one without any providers.
 */
package com.yandex.dalveto.androidapp.di.application;

import androidx.work.WorkManager;

import keycloak.Experiments;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import work.AuthWorkManager;

/**
 * Supplies an AuthWorkManager through the static KeycloakModule.workManager, not the Companion one;
 * all three providers are queried again on each get().
 */
public final class KeycloakModule_WorkManagerFactory implements Factory<AuthWorkManager> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Experiments> experimentsProvider;

  /**
   * Despite its name, this field is a Provider of DateTimeProvider, not a DateTimeProvider. get()
   * unwraps it before the module call.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public KeycloakModule_WorkManagerFactory(Provider<WorkManager> workManagerProvider,
      Provider<Experiments> experimentsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.workManagerProvider = workManagerProvider;
    this.experimentsProvider = experimentsProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AuthWorkManager get() {
    // Arguments are resolved left to right: WorkManager, then Experiments, then DateTimeProvider.
    // If an earlier provider throws, the later ones are not called.
    return workManager(workManagerProvider.get(), experimentsProvider.get(), dateTimeProvider.get());
  }

  public static KeycloakModule_WorkManagerFactory create(
      Provider<WorkManager> workManagerProvider, Provider<Experiments> experimentsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new KeycloakModule_WorkManagerFactory(workManagerProvider, experimentsProvider, dateTimeProvider);
  }

  public static AuthWorkManager workManager(WorkManager workManager,
      Experiments experiments, DateTimeProvider dateTimeProvider) {
    // A null AuthWorkManager from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.workManager(workManager, experiments, dateTimeProvider));
  }
}
