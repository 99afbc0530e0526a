/*
 * A Dagger factory that builds WebViewCustomActionService from four providers: the workspace, the
 * sandbox channel, the web view tabs view and the localization service.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewCustomActionService_Factory implements Factory<WebViewCustomActionService> {
  /**
   * Each provider is read once per get call, so the service receives whatever instance the
   * provider hands out at that moment.
   */
  private final Provider<Workspace> workspaceProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<WebViewTabsServiceView> webViewTabsServiceViewProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  public WebViewCustomActionService_Factory(Provider<Workspace> workspaceProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<WebViewTabsServiceView> webViewTabsServiceViewProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    this.workspaceProvider = workspaceProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.webViewTabsServiceViewProvider = webViewTabsServiceViewProvider;
    this.localizationServiceProvider = localizationServiceProvider;
  }

  @Override
  public WebViewCustomActionService get() {
    // Delegates to newInstance, so the constructor call is written in one place for both the
    // provider path and direct construction.
    return newInstance(workspaceProvider.get(), sandboxChannelProvider.get(), webViewTabsServiceViewProvider.get(), localizationServiceProvider.get());
  }

  /**
   * Static entry point for building the factory; it only stores the providers and resolves nothing
   * yet.
   */
  public static WebViewCustomActionService_Factory create(
      Provider<Workspace> workspaceProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<WebViewTabsServiceView> webViewTabsServiceViewProvider,
      Provider<LocalizationService> localizationServiceProvider) {
    return new WebViewCustomActionService_Factory(workspaceProvider, sandboxChannelProvider, webViewTabsServiceViewProvider, localizationServiceProvider);
  }

  /**
   * Passes the arguments straight to the service constructor in the same order; the view parameter
   * is the WebViewTabsServiceView.
   */
  public static WebViewCustomActionService newInstance(Workspace workspace,
      SandboxChannel sandboxChannel, WebViewTabsServiceView view,
      LocalizationService localizationService) {
    return new WebViewCustomActionService(workspace, sandboxChannel, view, localizationService);
  }
}
