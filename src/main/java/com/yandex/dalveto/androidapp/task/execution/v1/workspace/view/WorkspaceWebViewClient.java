/*
 * Serves requests for a fixed virtual asset host from the app's bundled assets and passes every
 * other request, plus any asset request whose read fails, on to an injected interceptor. Each
 * intercepted request first gets the User-Agent header set to the value the WebView reported at
 * construction. Link navigation never stays inside the WebView: each URL is handed to the system
 * as a view intent, and a failure is reported and shown to the user as a toast.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.yandex.dalveto.androidapp.R;

import reporting.ErrorReporter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

public class WorkspaceWebViewClient extends WebViewClient {

    public interface RequestInterceptor {
        UniversalWebViewClient.UniversalResponse intercept(UniversalWebViewClient.UniversalRequest request);
    }

    private final Activity activity;
    private final WorkspaceWebView.AssetsReadErrorHandler assetsReadErrorHandler;
    /**
     * Receives every request not answered from assets, so its result decides the response for
     * those requests.
     */
    private final RequestInterceptor requestInterceptor;
    /**
     * Read once in the constructor, so a later change to the WebView's user agent is not applied
     * to intercepted requests.
     */
    private final String userAgent;

    public WorkspaceWebViewClient(final Activity activity,
                                  final WorkspaceWebView.AssetsReadErrorHandler assetsReadErrorHandler,
                                  final WebView webView,
                                  final RequestInterceptor requestInterceptor) {
        super(webView);
        this.activity = activity;
        this.assetsReadErrorHandler = assetsReadErrorHandler;
        this.requestInterceptor = requestInterceptor;
        userAgent = webView.getUserAgent();
    }

    @Override
    public UniversalWebViewClient.UniversalResponse shouldInterceptRequest(final UniversalWebViewClient.UniversalRequest request) {
        // Overwrites any User-Agent the request already carried.
        request.getHeaders().put("User-Agent", userAgent);

        // Requests to the virtual workspace host are served from the bundled assets
        if (request.getUrl().startsWith("https://workspace-assets.example/")) {

            try {
                // The asset path is the URL with the host prefix removed, e.g. a request ending in
                // "js/app.js" opens the asset "js/app.js".
                final String filename = request.getUrl().replace("https://workspace-assets.example/", "");
                final InputStream assetInput = getWebView().getContext().getAssets().open(filename);
                // Every asset is served as application/octet-stream whatever its real type, and
                // the open stream is handed to the response rather than closed here.
                return new UniversalWebViewClient.UniversalResponse("application/octet-stream", "UTF-8", assetInput);
            } catch (IOException e) {
                // A missing favicon returns null without notifying the error handler.
                if (request.getUrl().equals("https://workspace-assets.example/favicon.ico")) {
                    return null;
                }
                // After the handler is notified, control falls through to the interceptor below
                // instead of returning.
                assetsReadErrorHandler.onAssetsReadError(request.getUrl(), e);
            }
        }

        return requestInterceptor.intercept(request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final String url) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ErrorReporter.report("open_webview", Collections.singletonMap("url", url));
            DalvetoToast.show(activity, R.string.error_no_apps);
        }
        // Returns true even when no app could be started, so the WebView itself never loads the
        // URL.
        return true;
    }

}
