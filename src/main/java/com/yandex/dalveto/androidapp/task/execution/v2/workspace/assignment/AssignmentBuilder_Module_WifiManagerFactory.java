/*
 * Supplies a WifiManager built from the TaskActivity: each get() asks the activity provider anew
 * and passes the activity through the static wifiManager method to AssignmentBuilder.Module, so
 * nothing is cached at this level.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.net.wifi.WifiManager;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_WifiManagerFactory implements Factory<WifiManager> {
  private final Provider<TaskActivity> activityProvider;

  public AssignmentBuilder_Module_WifiManagerFactory(Provider<TaskActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WifiManager get() {
    return wifiManager(activityProvider.get());
  }

  public static AssignmentBuilder_Module_WifiManagerFactory create(
      Provider<TaskActivity> activityProvider) {
    return new AssignmentBuilder_Module_WifiManagerFactory(activityProvider);
  }

  public static WifiManager wifiManager(TaskActivity activity) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.wifiManager(activity));
  }
}
