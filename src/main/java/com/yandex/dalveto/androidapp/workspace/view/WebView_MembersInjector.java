/*
 * Members injector that sets WebView's package-private webViewVersionTracker field, which is why
 * it lives in WebView's package. Each injectMembers call takes one tracker from the provider.
 * WebView.injectDependencies reaches it through WorkerComponent.inject before the constructor
 * reads the field.
 */
package com.yandex.dalveto.androidapp.workspace.view;

import com.yandex.dalveto.androidapp.analytics.webview.domain.interactors.WebViewVersionTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebView_MembersInjector implements MembersInjector<WebView> {
  private final Provider<WebViewVersionTracker> webViewVersionTrackerProvider;

  public WebView_MembersInjector(Provider<WebViewVersionTracker> webViewVersionTrackerProvider) {
    this.webViewVersionTrackerProvider = webViewVersionTrackerProvider;
  }

  public static MembersInjector<WebView> create(
      Provider<WebViewVersionTracker> webViewVersionTrackerProvider) {
    return new WebView_MembersInjector(webViewVersionTrackerProvider);
  }

  @Override
  public void injectMembers(WebView instance) {
    injectWebViewVersionTracker(instance, webViewVersionTrackerProvider.get());
  }

  public static void injectWebViewVersionTracker(WebView instance,
      WebViewVersionTracker webViewVersionTracker) {
    instance.webViewVersionTracker = webViewVersionTracker;
  }
}
