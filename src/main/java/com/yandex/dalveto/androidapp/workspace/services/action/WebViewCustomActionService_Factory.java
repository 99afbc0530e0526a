/*
 * A Dagger factory that builds a WebViewCustomActionService from three providers. Each get() call
 * draws one value from each provider and constructs a new service. Whether the workspace, channel
 * and tab view are shared between services therefore depends on the providers, not on this class.
 * The constructor and create() only store the providers, and newInstance calls the service
 * constructor directly.
 */
package com.yandex.dalveto.androidapp.workspace.services.action;

import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewCustomActionService_Factory implements Factory<WebViewCustomActionService> {
  private final Provider<Workspace> workspaceProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  private final Provider<WebViewTabsServiceView> webViewTabsServiceViewProvider;

  public WebViewCustomActionService_Factory(Provider<Workspace> workspaceProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<WebViewTabsServiceView> webViewTabsServiceViewProvider) {
    this.workspaceProvider = workspaceProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
    this.webViewTabsServiceViewProvider = webViewTabsServiceViewProvider;
  }

  @Override
  public WebViewCustomActionService get() {
    // Arguments follow the service constructor's parameter order: workspace, channel, tab view.
    return newInstance(workspaceProvider.get(), sandboxChannelProvider.get(), webViewTabsServiceViewProvider.get());
  }

  public static WebViewCustomActionService_Factory create(Provider<Workspace> workspaceProvider,
      Provider<SandboxChannel> sandboxChannelProvider,
      Provider<WebViewTabsServiceView> webViewTabsServiceViewProvider) {
    return new WebViewCustomActionService_Factory(workspaceProvider, sandboxChannelProvider, webViewTabsServiceViewProvider);
  }

  /**
   * Proxies {@link WebViewCustomActionService#WebViewCustomActionService}.
   */
  public static WebViewCustomActionService newInstance(Workspace workspace,
      SandboxChannel sandboxChannel, WebViewTabsServiceView webViewTabsServiceView) {
    // Constructing the service registers both webview action handlers on the given channel
    // immediately, so every call has that side effect.
    return new WebViewCustomActionService(workspace, sandboxChannel, webViewTabsServiceView);
  }
}
