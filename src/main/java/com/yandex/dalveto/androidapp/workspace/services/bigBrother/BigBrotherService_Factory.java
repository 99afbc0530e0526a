/*
 * Dagger factory that builds a BigBrotherService from five providers. create wraps the providers,
 * and get pulls one value from each in constructor order and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

import android.content.Context;

import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BigBrotherService_Factory implements Factory<BigBrotherService> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ValuesLocalizator> valuesLocalizatorProvider;

  private final Provider<PermissionsRequester> permissionsProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<Workspace> workspaceProvider;

  public BigBrotherService_Factory(
      Provider<Context> applicationContextProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider,
      Provider<PermissionsRequester> permissionsProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<Workspace> workspaceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.valuesLocalizatorProvider = valuesLocalizatorProvider;
    this.permissionsProvider = permissionsProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.workspaceProvider = workspaceProvider;
  }

  /**
   * Calls every provider on each invocation and constructs a new service each time, so any reuse
   * or scoping has to come from the providers or the component, not from this class.
   */
  @Override
  public BigBrotherService get() {
    return newInstance(
        applicationContextProvider.get(),
        valuesLocalizatorProvider.get(),
        permissionsProvider.get(),
        sandboxChannelProvider.get(),
        workspaceProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only stores the providers and resolves
   * nothing until get is called.
   */
  public static BigBrotherService_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider,
      Provider<PermissionsRequester> permissionsProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<Workspace> workspaceProvider) {
    return new BigBrotherService_Factory(
        applicationContextProvider,
        valuesLocalizatorProvider,
        permissionsProvider,
        sandboxChannelProvider,
        workspaceProvider);
  }

  /**
   * Builds the service from values that are already resolved, bypassing the providers; the
   * argument order must match the BigBrotherService constructor.
   */
  public static BigBrotherService newInstance(
      Context applicationContext,
      ValuesLocalizator valuesLocalizator,
      PermissionsRequester permissions,
      SandboxChannel sandboxChannel,
      Workspace workspace) {
    return new BigBrotherService(applicationContext, valuesLocalizator, permissions, sandboxChannel, workspace);
  }
}
