/*
 * Produces an assignment scope provider from a date-time provider. get() resolves and casts that
 * dependency, then calls the module's static method and rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_AssignmentScopeProviderFactory implements Factory {
  /**
   * This provider is untyped, so a binding of another type fails at the cast in get() with
   * ClassCastException.
   */
  private final Provider dateTimeProvider;

  public AssignmentBuilder_Module_AssignmentScopeProviderFactory(
      Provider dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AssignmentScopeProvider get() {
    return assignmentScopeProvider((DateTimeProvider) dateTimeProvider.get());
  }

  public static AssignmentBuilder_Module_AssignmentScopeProviderFactory create(
      Provider dateTimeProvider) {
    return new AssignmentBuilder_Module_AssignmentScopeProviderFactory(dateTimeProvider);
  }

  public static AssignmentScopeProvider assignmentScopeProvider(DateTimeProvider dateTimeProvider) {
    // Nothing is cached in this factory, so each get() returns whatever the module method builds
    // on that call.
    return (AssignmentScopeProvider) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.assignmentScopeProvider(dateTimeProvider));
  }
}
