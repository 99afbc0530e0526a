/*
 * Creates AssignmentUpdatesRepositoryImpl objects, each given the LocalBroadcastManager that the
 * stored Provider returns when get is called. create and newInstance are static shortcuts for
 * building the factory and the repository directly.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentUpdatesRepositoryImpl_Factory implements Factory<AssignmentUpdatesRepositoryImpl> {
  private final Provider<LocalBroadcastManager> broadcastManagerProvider;

  public AssignmentUpdatesRepositoryImpl_Factory(Provider<LocalBroadcastManager> broadcastManagerProvider) {
    this.broadcastManagerProvider = broadcastManagerProvider;
  }

  @Override
  public AssignmentUpdatesRepositoryImpl get() {
    // Returns a new repository on every call. The broadcast manager is looked up each time, not
    // when the factory is constructed.
    return newInstance(broadcastManagerProvider.get());
  }

  public static AssignmentUpdatesRepositoryImpl_Factory create(
      Provider<LocalBroadcastManager> broadcastManagerProvider) {
    return new AssignmentUpdatesRepositoryImpl_Factory(broadcastManagerProvider);
  }

  public static AssignmentUpdatesRepositoryImpl newInstance(LocalBroadcastManager broadcastManager) {
    return new AssignmentUpdatesRepositoryImpl(broadcastManager);
  }
}
