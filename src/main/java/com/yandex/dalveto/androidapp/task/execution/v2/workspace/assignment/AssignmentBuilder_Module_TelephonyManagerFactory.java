/*
 * Supplies a TelephonyManager taken from the task's TaskActivity: get() fetches the activity from
 * the held provider on each call and passes it to the static telephonyManager method, which
 * delegates to AssignmentBuilder.Module.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.telephony.TelephonyManager;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_TelephonyManagerFactory implements Factory<TelephonyManager> {
  private final Provider<TaskActivity> activityProvider;

  public AssignmentBuilder_Module_TelephonyManagerFactory(Provider<TaskActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TelephonyManager get() {
    // Nothing is cached here, so the module method is called again for every get().
    return telephonyManager(activityProvider.get());
  }

  public static AssignmentBuilder_Module_TelephonyManagerFactory create(
      Provider<TaskActivity> activityProvider) {
    return new AssignmentBuilder_Module_TelephonyManagerFactory(activityProvider);
  }

  public static TelephonyManager telephonyManager(TaskActivity activity) {
    // A null result from the module method throws a NullPointerException here rather than entering
    // the graph.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.telephonyManager(activity));
  }
}
