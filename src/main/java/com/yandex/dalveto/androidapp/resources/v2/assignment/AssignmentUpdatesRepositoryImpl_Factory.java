package com.yandex.dalveto.androidapp.resources.v2.assignment;

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AssignmentUpdatesRepositoryImpl; its only dependency is the BroadcastManager
 * provider.
 */
public final class AssignmentUpdatesRepositoryImpl_Factory implements Factory<AssignmentUpdatesRepositoryImpl> {
  private final Provider<BroadcastManager> broadcastManagerProvider;

  public AssignmentUpdatesRepositoryImpl_Factory(Provider<BroadcastManager> broadcastManagerProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
  }

  @Override
  public AssignmentUpdatesRepositoryImpl get() {
    // Each call resolves the provider again and returns a new repository instance.
    return newInstance(broadcastManagerProvider.get());
  }

  public static AssignmentUpdatesRepositoryImpl_Factory create(
      Provider<BroadcastManager> broadcastManagerProvider) {
    return new AssignmentUpdatesRepositoryImpl_Factory(broadcastManagerProvider);
  }

  public static AssignmentUpdatesRepositoryImpl newInstance(BroadcastManager broadcastManager) {
    return new AssignmentUpdatesRepositoryImpl(broadcastManager);
  }
}
