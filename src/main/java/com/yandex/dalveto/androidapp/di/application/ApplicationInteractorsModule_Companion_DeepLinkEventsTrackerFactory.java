/*
 * Resolves the AssignmentDeeplinkHolder on each get() and hands it to
 * ApplicationInteractorsModule.Companion.deepLinkEventsTracker, rejecting a null result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the deep-link events tracker, which depends only on the AssignmentDeeplinkHolder.
 */
public final class ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory implements Factory<DeepLinkEventsTrackerInteractor> {
  /**
   * Whether every tracker shares one holder depends on what this provider returns. The factory
   * itself caches neither the holder nor the tracker.
   */
  private final Provider<AssignmentDeeplinkHolder> deeplinkHolderProvider;

  public ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory(
      Provider<AssignmentDeeplinkHolder> deeplinkHolderProvider) {
    this.deeplinkHolderProvider = deeplinkHolderProvider;
  }

  @Override
  public DeepLinkEventsTrackerInteractor get() {
    // Each call asks the holder provider again and calls the Companion method again.
    return deepLinkEventsTracker(deeplinkHolderProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory create(
      Provider<AssignmentDeeplinkHolder> deeplinkHolderProvider) {
    return new ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory(deeplinkHolderProvider);
  }

  public static DeepLinkEventsTrackerInteractor deepLinkEventsTracker(
      AssignmentDeeplinkHolder deeplinkHolder) {
    // A null from the Companion method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.deepLinkEventsTracker(deeplinkHolder));
  }
}
