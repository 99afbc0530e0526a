/*
 * Supplies a GdprAgreementStateStream from
 * AssignmentBuilder.Module.Companion.gdprAgreementStateStream, which takes no inputs. create
 * returns one shared factory from a lazily initialized holder class, and each get() calls the
 * module method through the same non-null check.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.gdpr.GdprAgreementStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssignmentBuilder_Module_Companion_GdprAgreementStateStreamFactory implements Factory<GdprAgreementStateStream> {
  @Override
  public GdprAgreementStateStream get() {
    return gdprAgreementStateStream();
  }

  public static AssignmentBuilder_Module_Companion_GdprAgreementStateStreamFactory create() {
    // Every call returns the same INSTANCE, since this factory holds no state.
    return InstanceHolder.instance();
  }

  public static GdprAgreementStateStream gdprAgreementStateStream() {
    // Throws a NullPointerException if the module returns a null stream.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.gdprAgreementStateStream());
  }

  /**
   * The holder class is initialized, and INSTANCE created, only on the first call to instance().
   * The JVM makes that happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final AssignmentBuilder_Module_Companion_GdprAgreementStateStreamFactory INSTANCE = new AssignmentBuilder_Module_Companion_GdprAgreementStateStreamFactory();

    static AssignmentBuilder_Module_Companion_GdprAgreementStateStreamFactory instance() {
      return INSTANCE;
    }
  }
}
