/*
 * Exposes the module's PermissionsRequester under the PermissionsRequester interface. The
 * component builder passes it in as an ActivityPermissionsRequester.
 */
package com.yandex.dalveto.androidapp.task.workspace.di;

import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskWorkspaceServicesViewModule_GetPermissionsRequesterFactory implements Factory<PermissionsRequester> {
  private final TaskWorkspaceServicesViewModule module;

  public TaskWorkspaceServicesViewModule_GetPermissionsRequesterFactory(
      TaskWorkspaceServicesViewModule module) {
    this.module = module;
  }

  @Override
  public PermissionsRequester get() {
    // Delegates to the static method, so both ways of getting the value share one null check.
    return getPermissionsRequester(module);
  }

  public static TaskWorkspaceServicesViewModule_GetPermissionsRequesterFactory create(
      TaskWorkspaceServicesViewModule module) {
    return new TaskWorkspaceServicesViewModule_GetPermissionsRequesterFactory(module);
  }

  /**
   * Passes the value to Preconditions.e before returning it, as every sibling factory does except the
   * saved-state one.
   */
  public static PermissionsRequester getPermissionsRequester(
      TaskWorkspaceServicesViewModule instance) {
    PermissionsRequester permissionsRequester = instance.getPermissionsRequester();
    // Throws on null. The value is the same object on each call, since the module stores it in a
    // final field.
    Preconditions.checkNotNullFromProvides(permissionsRequester);
    return permissionsRequester;
  }
}
