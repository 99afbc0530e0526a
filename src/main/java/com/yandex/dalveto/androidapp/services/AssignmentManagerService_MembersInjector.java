/*
 * Dagger writes the service's field through injectMembers, which takes a value from the provider
 * on each call; the static injectAssignmentManager does the same write with a manager already at
 * hand.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the service's one injected field, assignmentManager, which stays non-private so that
 * this class can write it.
 */
public final class AssignmentManagerService_MembersInjector implements MembersInjector<AssignmentManagerService> {
  private final Provider<AssignmentManager> assignmentManagerProvider;

  public AssignmentManagerService_MembersInjector(
      Provider<AssignmentManager> assignmentManagerProvider) {
    this.assignmentManagerProvider = assignmentManagerProvider;
  }

  public static MembersInjector<AssignmentManagerService> create(
      Provider<AssignmentManager> assignmentManagerProvider) {
    return new AssignmentManagerService_MembersInjector(assignmentManagerProvider);
  }

  /**
   * Each call replaces any manager set before, so injecting twice leaves the service with the
   * second value the provider gives.
   */
  @Override
  public void injectMembers(AssignmentManagerService instance) {
    injectAssignmentManager(instance, assignmentManagerProvider.get());
  }

  public static void injectAssignmentManager(AssignmentManagerService instance,
      AssignmentManager assignmentManager) {
    instance.assignmentManager = assignmentManager;
  }
}
