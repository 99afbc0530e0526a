/*
 * Produces the authentication work manager by passing a WorkManager, the Experiments and a
 * DateTimeProvider to KeycloakModule.Companion.workManager. The constructor and create() both just
 * capture the three providers. Resolution happens inside get(). The static workManager method
 * offers the same build for callers that already hold the three values.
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
 * Supplies an AuthWorkManager, not a WorkManager; the WorkManager is one of its three inputs. Each
 * get() queries every provider again and keeps no result.
 */
public final class KeycloakModule_Companion_WorkManagerFactory implements Factory<AuthWorkManager> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<Experiments> experimentsProvider;

  /**
   * Unlike the other two fields, this name has no extra Provider suffix. It still holds a Provider
   * of DateTimeProvider, not a DateTimeProvider itself, and get() unwraps it.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public KeycloakModule_Companion_WorkManagerFactory(Provider<WorkManager> workManagerProvider,
      Provider<Experiments> experimentsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.workManagerProvider = workManagerProvider;
    this.experimentsProvider = experimentsProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AuthWorkManager get() {
    // Arguments resolve left to right: WorkManager, then Experiments, then DateTimeProvider. If an
    // earlier provider throws, the later ones are not called.
    return workManager(workManagerProvider.get(), experimentsProvider.get(), dateTimeProvider.get());
  }

  public static KeycloakModule_Companion_WorkManagerFactory create(
      Provider<WorkManager> workManagerProvider, Provider<Experiments> experimentsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new KeycloakModule_Companion_WorkManagerFactory(workManagerProvider, experimentsProvider, dateTimeProvider);
  }

  public static AuthWorkManager workManager(WorkManager workManager,
      Experiments experiments, DateTimeProvider dateTimeProvider) {
    // A null AuthWorkManager from the module method is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(KeycloakModule.Companion.workManager(workManager, experiments, dateTimeProvider));
  }
}
