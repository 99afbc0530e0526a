/*
 * Dagger members injector for WebView that fills its version checker field from a Provider.
 * injectMembers takes one value from the provider per call and hands it to the static setter. The
 * setter assigns the package-visible field directly, so this class must share WebView's package.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import dagger.MembersInjector;

import webview.WebViewVersionChecker;

import javax.inject.Provider;

public final class WebView_MembersInjector implements MembersInjector<WebView> {
  private final Provider<WebViewVersionChecker> webViewVersionTrackerProvider;

  public WebView_MembersInjector(
      Provider<WebViewVersionChecker> webViewVersionTrackerProvider) {
    this.webViewVersionTrackerProvider = webViewVersionTrackerProvider;
  }

  public static MembersInjector<WebView> create(
      Provider<WebViewVersionChecker> webViewVersionTrackerProvider) {
    return new WebView_MembersInjector(webViewVersionTrackerProvider);
  }

  @Override
  public void injectMembers(WebView instance) {
    injectWebViewVersionTracker(instance, webViewVersionTrackerProvider.get());
  }

  public static void injectWebViewVersionTracker(
      WebView instance, WebViewVersionChecker webViewVersionTracker) {
    instance.webViewVersionTracker = webViewVersionTracker;
  }
}
