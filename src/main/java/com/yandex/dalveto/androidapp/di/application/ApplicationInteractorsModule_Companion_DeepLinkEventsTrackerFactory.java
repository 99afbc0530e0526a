package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;

import sf.Factory;
import sf.Preconditions;

import zg.Provider2;

/**
 * Supplies the deep-link events tracker, which depends only on the AssignmentDeeplinkHolder.
 */
public final class ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory implements Factory<DeepLinkEventsTrackerInteractor> {
  private final Provider2<AssignmentDeeplinkHolder> deeplinkHolderProvider;

  public ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory(
      Provider2<AssignmentDeeplinkHolder> deeplinkHolderProvider) {
    this.deeplinkHolderProvider = deeplinkHolderProvider;
  }

  @Override
  public DeepLinkEventsTrackerInteractor get() {
    return deepLinkEventsTracker(deeplinkHolderProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory create(
      Provider2<AssignmentDeeplinkHolder> deeplinkHolderProvider) {
    return new ApplicationInteractorsModule_Companion_DeepLinkEventsTrackerFactory(deeplinkHolderProvider);
  }

  public static DeepLinkEventsTrackerInteractor deepLinkEventsTracker(
      AssignmentDeeplinkHolder deeplinkHolder) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.deepLinkEventsTracker(deeplinkHolder));
  }
}
