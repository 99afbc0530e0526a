/*
 * Provides AssignmentDeeplinkHolder in the same way as the factory above, but calls
 * ApplicationInteractorsModule.Companion.assignmentDeeplinkHolder instead. The factory holds no
 * state, and create() returns one shared object.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationInteractorsModule_Companion_AssignmentDeeplinkHolderFactory implements Factory<AssignmentDeeplinkHolder> {
  @Override
  public AssignmentDeeplinkHolder get() {
    return assignmentDeeplinkHolder();
  }

  public static ApplicationInteractorsModule_Companion_AssignmentDeeplinkHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentDeeplinkHolder assignmentDeeplinkHolder() {
    // checkNotNullFromProvides throws when the Companion method returns null, so every get()
    // yields a non-null holder; whether that holder is a new object each time depends on the
    // Companion method.
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.assignmentDeeplinkHolder());
  }

  private static final class InstanceHolder {
    private static final ApplicationInteractorsModule_Companion_AssignmentDeeplinkHolderFactory INSTANCE = new ApplicationInteractorsModule_Companion_AssignmentDeeplinkHolderFactory();
  }
}
