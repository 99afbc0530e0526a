package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Companion-backed twin of AssignmentBuilder_Module_AssignmentScopeProviderFactory. The
 * DateTimeProvider is fetched anew on every get().
 */
public final class AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory implements e_2 {
  private final a_2 dateTimeProvider;

  public AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory(
      a_2 dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AssignmentScopeProvider get() {
    return assignmentScopeProvider((DateTimeProvider) dateTimeProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory create(
      a_2 dateTimeProvider) {
    return new AssignmentBuilder_Module_Companion_AssignmentScopeProviderFactory(dateTimeProvider);
  }

  /**
   * This static form is for callers that already hold a DateTimeProvider.
   */
  public static AssignmentScopeProvider assignmentScopeProvider(DateTimeProvider dateTimeProvider) {
    return (AssignmentScopeProvider) i_2.e(AssignmentBuilder.Module.Companion.assignmentScopeProvider(dateTimeProvider));
  }
}
