/*
 * Supplies AssignmentExecutionRepository for Dagger. Each get() call requests an
 * AssignmentExecutionTable from the stored provider and builds a new repository around it, and
 * create wraps a provider in a new factory instance. Nothing is cached here, so the provider
 * decides whether the table is shared.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.v2.AssignmentExecutionTable;

import javax.inject.Provider;

public final class AssignmentExecutionRepository_Factory
    implements Factory<AssignmentExecutionRepository> {
  private final Provider<AssignmentExecutionTable> assignmentExecutionTableProvider;

  public AssignmentExecutionRepository_Factory(
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    this.assignmentExecutionTableProvider = assignmentExecutionTableProvider;
  }

  @Override
  public AssignmentExecutionRepository get() {
    return new AssignmentExecutionRepository(assignmentExecutionTableProvider.get());
  }

  public static Factory<AssignmentExecutionRepository> create(
      Provider<AssignmentExecutionTable> assignmentExecutionTableProvider) {
    return new AssignmentExecutionRepository_Factory(assignmentExecutionTableProvider);
  }
}
