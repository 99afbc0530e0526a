/*
 * Web view that hosts the workspace page from a bundled HTML asset and yields a SandboxChannel
 * once the page reports that it has loaded. The work of init runs on each subscription to the
 * returned Single. It reads the asset, registers a load-done listener on a new channel, loads the
 * HTML under the fixed base URL, extends the user agent, and installs a WorkspaceWebViewClient
 * built from the activity, the asset error handler and the request interceptor. setBottomMargin
 * adjusts the view's placement inside a FrameLayout parent.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import reporting.ErrorReporter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.text.Charsets;

import org.json.JSONObject;

import io.reactivex.Single;

public class WorkspaceWebView extends WebView {

    public static final String WORKSPACE_BASE_URL = "https://iframe-dalveto.com";

    /**
     * Kept because getContext() here returns the application context, not this activity.
     */
    private final Activity activity;
    private final WorkspaceWebViewClient.RequestInterceptor requestInterceptor;

    public WorkspaceWebView(final Activity activity, final WorkspaceWebViewClient.RequestInterceptor requestInterceptor) {
        super(activity);
        this.activity = activity;
        this.requestInterceptor = requestInterceptor;
    }

    private String readWebViewContent(String assetName) throws IOException {
        // Lines are joined without separators because readLine drops line terminators, so "a" and
        // "b" on two lines become "ab"; the 2048-character size only presizes the builder.
        final StringBuilder webViewContentBuilder = new StringBuilder(2 * 1024);
        // All three readers close even if reading throws, and an IOException propagates to the
        // catch in init.
        try (final InputStream is = getContext().getAssets().open(assetName);
             final InputStreamReader inputStreamReader = new InputStreamReader(is, Charsets.UTF_8);
             final BufferedReader reader = new BufferedReader(inputStreamReader))
        {
            String line;
            while ((line = reader.readLine()) != null) {
                webViewContentBuilder.append(line);
            }
        }
        return webViewContentBuilder.toString();
    }

    public Single<SandboxChannel> init(AssetsReadErrorHandler onAssetsReadError) {
        return Single.create(emitter -> {
            try {
                final String webViewContent = readWebViewContent("workspace.html");
                final SandboxChannel sandboxChannel = new SandboxChannel(this);
                // Registered before the load starts, so a done message sent during the load finds
                // a listener.
                sandboxChannel.on(
                        "dalveto:sandbox:load:done",
                        new EventEmitter.MessageListener() {
                            @Override
                            public void onMessage(JSONObject message) {
                                // Skips emitting if the subscriber has already disposed.
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(sandboxChannel);
                                }
                            }
                        }
                );
                // Loads the asset HTML as if it were served from the base URL, giving the page
                // that origin.
                load(WORKSPACE_BASE_URL, webViewContent);
                // Appends a fixed app token to the current user agent; each init call appends it
                // again.
                setUserAgent(getUserAgent() + " Dalveto/2.55.0");
                setWebViewClient(new WorkspaceWebViewClient(activity, onAssetsReadError, this, requestInterceptor));
            } catch (Throwable throwable) {
                ErrorReporter.report(throwable, "Failed to init workspace webview");
                emitter.onError(throwable);
            }
        });
    }

    public void setBottomMargin(int bottomMargin) {
        // Requires FrameLayout layout params: other params make the cast throw, and missing params
        // make the assignment throw a NullPointerException.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        // Setting the params again requests a layout pass, so the new margin takes effect.
        setLayoutParams(layoutParams);
    }

    public interface AssetsReadErrorHandler {
        void onAssetsReadError(String assetName, Throwable error);
    }
}
