/*
 * A Dagger factory that builds BigBrotherService. It holds providers for the application context,
 * localization service, permissions requester, sandbox channel and workspace. Because the service
 * registers its sandbox request listeners in its constructor, each get call registers a fresh set
 * on the sandbox channel it receives.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BigBrotherService_Factory implements Factory<BigBrotherService> {
  /**
   * The five providers are kept in the same order as the service constructor's parameters.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  /**
   * Supplies the PermissionsRequester that the service hands to the Wi-Fi and cell listeners.
   */
  private final Provider<PermissionsRequester> permissionsProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<Workspace> workspaceProvider;

  public BigBrotherService_Factory(Provider<Context> applicationContextProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<PermissionsRequester> permissionsProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<Workspace> workspaceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.permissionsProvider = permissionsProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.workspaceProvider = workspaceProvider;
  }

  @Override
  public BigBrotherService get() {
    // Resolves all five providers on every call and delegates to newInstance.
    return newInstance(applicationContextProvider.get(), localizationServiceProvider.get(), permissionsProvider.get(), sandboxChannelProvider.get(), workspaceProvider.get());
  }

  /**
   * Static entry point for building the factory; it only stores the providers and resolves nothing
   * yet.
   */
  public static BigBrotherService_Factory create(Provider<Context> applicationContextProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<PermissionsRequester> permissionsProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<Workspace> workspaceProvider) {
    return new BigBrotherService_Factory(applicationContextProvider, localizationServiceProvider, permissionsProvider, sandboxChannelProvider, workspaceProvider);
  }

  /**
   * Calls the BigBrotherService constructor directly, so the request listeners are registered as
   * soon as this returns.
   */
  public static BigBrotherService newInstance(Context applicationContext,
      LocalizationService localizationService, PermissionsRequester permissionsRequester,
      SandboxChannel sandboxChannel, Workspace workspace) {
    return new BigBrotherService(applicationContext, localizationService, permissionsRequester, sandboxChannel, workspace);
  }
}
