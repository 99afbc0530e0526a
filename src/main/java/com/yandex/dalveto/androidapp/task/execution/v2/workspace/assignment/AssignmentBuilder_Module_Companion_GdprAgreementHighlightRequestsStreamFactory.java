/*
 * Supplies a GdprAgreementHighlightRequestsStream from
 * AssignmentBuilder.Module.Companion.gdprAgreementHighlightRequestsStream, which takes no inputs.
 * The factory has no fields, so create hands out one shared instance kept in a nested holder
 * class, while get() calls the module method again each time.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementHighlightRequestsStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentBuilder_Module_Companion_GdprAgreementHighlightRequestsStreamFactory implements Factory<GdprAgreementHighlightRequestsStream> {
  @Override
  public GdprAgreementHighlightRequestsStream get() {
    return gdprAgreementHighlightRequestsStream();
  }

  public static AssignmentBuilder_Module_Companion_GdprAgreementHighlightRequestsStreamFactory create(
      ) {
    // Every call returns the same INSTANCE, because a factory without state needs no more than
    // one.
    return InstanceHolder.instance();
  }

  public static GdprAgreementHighlightRequestsStream gdprAgreementHighlightRequestsStream() {
    // A null stream from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.gdprAgreementHighlightRequestsStream());
  }

  /**
   * The JVM initializes this holder class only on the first call to instance(), and it does so
   * once even under concurrent callers. That creates INSTANCE lazily without locks.
   */
  private static final class InstanceHolder {
    private static final AssignmentBuilder_Module_Companion_GdprAgreementHighlightRequestsStreamFactory INSTANCE = new AssignmentBuilder_Module_Companion_GdprAgreementHighlightRequestsStreamFactory();

    static AssignmentBuilder_Module_Companion_GdprAgreementHighlightRequestsStreamFactory instance() {
      return INSTANCE;
    }
  }
}
