/*
 * Client for the workspace web view that serves sandbox URLs from app assets and sends every
 * navigation out of the WebView. Requests under WORKSPACE_BASE_URL map to asset paths, and
 * template paths are redirected when the local-storage flag is on. All other requests, and failed
 * asset reads other than the favicon, go to the RequestInterceptor.
 */
package com.yandex.dalveto.androidapp.workspace.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import h.g.a.b.b.a;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public class WorkspaceWebViewClient extends WebViewClient {

    private final String userAgent;
    private final Activity activity;
    private final WorkspaceWebView.AssetsReadErrorHandler assetsReadErrorHandler;
    private final RequestInterceptor requestInterceptor;
    private final boolean localStorageFixEnabled;

    public WorkspaceWebViewClient(Activity activity,
                                  WorkspaceWebView.AssetsReadErrorHandler assetsReadErrorHandler,
                                  WebView webView,
                                  RequestInterceptor requestInterceptor,
                                  boolean isLocalStorageFixEnabled) {
        super(webView);

        this.activity = activity;
        this.assetsReadErrorHandler = assetsReadErrorHandler;
        this.requestInterceptor = requestInterceptor;

        this.userAgent = webView.getUserAgent();
        this.localStorageFixEnabled = isLocalStorageFixEnabled;
    }

    @Override
    public UniversalResponse shouldInterceptRequest(UniversalRequest universalRequest) {

        // Set before any branch, so the interceptor also sees the User-Agent captured at
        // construction.
        universalRequest.getHeaders().put("User-Agent", userAgent);

        boolean dalveto_server = universalRequest.getUrl().startsWith(WorkspaceWebView.WORKSPACE_BASE_URL + "/");
        if (dalveto_server) {
            try {
                String ruleName = universalRequest.getUrl().replace(WorkspaceWebView.WORKSPACE_BASE_URL + "/", "");
                if (localStorageFixEnabled) {
                    // With the flag on, dalveto-handlebars-templates/a.hbs becomes
                    // dalveto-handlebars-templates-exp-ls/a.hbs.
                    ruleName = ruleName.replace("dalveto-handlebars-templates", "dalveto-handlebars-templates-exp-ls");
                }
                InputStream inputStream = getWebView().getContext().getAssets().open(ruleName);
                return new UniversalResponse("application/octet-stream", "UTF-8", inputStream);
            } catch (IOException ioException) {
                // A missing favicon returns null so the WebView handles it. Other misses notify
                // the handler and then fall through to the interceptor.
                if (universalRequest.getUrl().equals(WorkspaceWebView.WORKSPACE_BASE_URL + "/favicon.ico")) {
                    return null; // ignore error
                } else {
                    assetsReadErrorHandler.onAssetsReadError(universalRequest.getUrl(), ioException);
                }
            }
        }
        return requestInterceptor.intercept(universalRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Map<String, String> params = Collections.singletonMap("url", url);
            a.j("open_webview", params);
        }
        // Always true, so the WebView itself never navigates. URLs with a matching activity open
        // there via ACTION_VIEW, and the rest only go to a.j under open_webview.
        return true;
    }

    public interface RequestInterceptor {

        UniversalResponse intercept(UniversalRequest universalRequest);
    }
}
