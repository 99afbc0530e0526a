/*
 * Produces an AssignmentScopeProvider from a DateTimeProvider by calling
 * AssignmentBuilder.Module.Companion.assignmentScopeProvider. get() is the provider-driven path,
 * and the static method is the direct one.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Companion-backed twin of AssignmentBuilder_Module_AssignmentScopeProviderFactory. The
 * DateTimeProvider is fetched anew on every get().
 */
public final class AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory implements Factory {
  private final Provider dateTimeProvider;

  public AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory(
      Provider dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AssignmentScopeProvider get() {
    // A value that is not a DateTimeProvider throws ClassCastException here. A null provider field
    // throws NullPointerException.
    return assignmentScopeProvider((DateTimeProvider) dateTimeProvider.get());
  }

  /**
   * Only wraps the constructor. The provider is not called until get().
   */
  public static AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory create(
      Provider dateTimeProvider) {
    return new AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory(dateTimeProvider);
  }

  /**
   * This static form is for callers that already hold a DateTimeProvider.
   */
  public static AssignmentScopeProvider assignmentScopeProvider(DateTimeProvider dateTimeProvider) {
    // Throws NullPointerException if the Companion method returns null. Every call reaches the
    // Companion, since nothing is kept here.
    return (AssignmentScopeProvider) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.assignmentScopeProvider(dateTimeProvider));
  }
}
