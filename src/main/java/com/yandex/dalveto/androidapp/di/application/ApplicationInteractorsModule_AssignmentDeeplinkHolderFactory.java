/*
 * Provides AssignmentDeeplinkHolder through a stateless factory that forwards each get() to the
 * no-argument ApplicationInteractorsModule.assignmentDeeplinkHolder method and rejects a null
 * result; create() hands out one shared factory object.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationInteractorsModule_AssignmentDeeplinkHolderFactory implements Factory<AssignmentDeeplinkHolder> {
  @Override
  public AssignmentDeeplinkHolder get() {
    return assignmentDeeplinkHolder();
  }

  public static ApplicationInteractorsModule_AssignmentDeeplinkHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentDeeplinkHolder assignmentDeeplinkHolder() {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.assignmentDeeplinkHolder());
  }

  /**
   * Holder-class idiom: INSTANCE is built the first time create() touches this class, and JVM
   * class initialization guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final ApplicationInteractorsModule_AssignmentDeeplinkHolderFactory INSTANCE = new ApplicationInteractorsModule_AssignmentDeeplinkHolderFactory();
  }
}
