package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import sf.Factory;

import zg.Provider2;

/**
 * Builds BigBrotherService from five providers and holds no service instance itself.
 */
public final class BigBrotherService_Factory implements Factory<BigBrotherService> {
  private final Provider2<Context> applicationContextProvider;

  private final Provider2<LocalizationService> localizationServiceProvider;

  private final Provider2<PermissionsRequester> permissionsProvider;

  private final Provider2<SandboxChannel> sandboxChannelProvider;

  private final Provider2<Workspace> workspaceProvider;

  public BigBrotherService_Factory(Provider2<Context> applicationContextProvider,
      Provider2<LocalizationService> localizationServiceProvider,
      Provider2<PermissionsRequester> permissionsProvider,
      Provider2<SandboxChannel> sandboxChannelProvider,
      Provider2<Workspace> workspaceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.permissionsProvider = permissionsProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.workspaceProvider = workspaceProvider;
  }

  @Override
  public BigBrotherService get() {
    // Each call resolves every provider and creates a new service, which registers its sandbox
    // handlers again on whatever channel is provided.
    return newInstance(applicationContextProvider.get(), localizationServiceProvider.get(), permissionsProvider.get(), sandboxChannelProvider.get(), workspaceProvider.get());
  }

  public static BigBrotherService_Factory create(Provider2<Context> applicationContextProvider,
      Provider2<LocalizationService> localizationServiceProvider,
      Provider2<PermissionsRequester> permissionsProvider,
      Provider2<SandboxChannel> sandboxChannelProvider,
      Provider2<Workspace> workspaceProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new BigBrotherService_Factory(applicationContextProvider, localizationServiceProvider, permissionsProvider, sandboxChannelProvider, workspaceProvider);
  }

  public static BigBrotherService newInstance(Context applicationContext,
      LocalizationService localizationService, PermissionsRequester permissionsRequester,
      SandboxChannel sandboxChannel, Workspace workspace) {
    // Argument order must match the service constructor: context, localization service,
    // permissions requester, sandbox channel, workspace.
    return new BigBrotherService(applicationContext, localizationService, permissionsRequester, sandboxChannel, workspace);
  }
}
