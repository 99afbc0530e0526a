/*
 * Web view that hosts the workspace sandbox page from bundled assets. init reads an experiment
 * flag, picks one of two HTML assets and loads it under WORKSPACE_BASE_URL. It then extends the
 * user agent and installs a WorkspaceWebViewClient, which serves later requests under that base
 * URL from assets. The returned Single succeeds with the SandboxChannel once the page sends
 * dalveto:sandbox:load:done, and fails if reading or setup throws.
 */
package com.yandex.dalveto.androidapp.workspace.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import h.g.a.b.b.a;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.text.Charsets;

import org.json.JSONObject;

public class WorkspaceWebView extends WebView {

    /**
     * Base URL given to the loaded HTML; WorkspaceWebViewClient serves any URL starting with it
     * plus a slash from assets.
     */
    public static final String WORKSPACE_BASE_URL = "https://sandbox-frame.example";
    private final Activity activity;
    private final WorkspaceWebViewClient.RequestInterceptor requestInterceptor;
    private final ExperimentsInteractor experiments;

    public WorkspaceWebView(
            Activity context,
            WorkspaceWebViewClient.RequestInterceptor requestInterceptor,
            ExperimentsInteractor experiments
    ) {
        super(context);

        this.activity = context;
        this.requestInterceptor = requestInterceptor;
        this.experiments = experiments;
    }

    private String readWebViewContent(String path) throws IOException {
        StringBuilder result = new StringBuilder(2048);
        InputStream is = getContext().getAssets().open(path);
        InputStreamReader reader = new InputStreamReader(is, Charsets.UTF_8);
        try (BufferedReader br = new BufferedReader(reader)) {
            String str;
            // readLine drops line terminators, so the result is the file's lines joined end to
            // end.
            while ((str = br.readLine()) != null) {
                result.append(str);
            }
        }
        return result.toString();
    }

    public Single<SandboxChannel> init(final AssetsReadErrorHandler assetsReadErrorHandler) {
        return experiments.localStorageFixEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(isEnabled -> {
                    return Single.create(emitter -> {
                        String content;
                        try {
                            content = readWebViewContent(resolveWorkspaceFileName(isEnabled));

                            final SandboxChannel channel = new SandboxChannel(this);
                            // The listener is registered before load is called; if the done event
                            // never arrives, the Single never succeeds.
                            channel.on("dalveto:sandbox:load:done", new EventEmitter.MessageListener() {
                                @Override
                                public void onMessage(JSONObject event) {
                                    emitter.onSuccess(channel);
                                }
                            });

                            load(WORKSPACE_BASE_URL, content);

                            // The user agent is extended before WorkspaceWebViewClient is built,
                            // and that client stores getUserAgent in its constructor. The suffix
                            // therefore reaches the User-Agent header set on every intercepted
                            // request.
                            String userAgent = getUserAgent();
                            userAgent += " Dalveto/1.34.2";
                            setUserAgent(userAgent);

                            setWebViewClient(new WorkspaceWebViewClient(activity, assetsReadErrorHandler, this, requestInterceptor, isEnabled));
                        } catch (Throwable e) {
                            a.f(e, "Failed to init workspace webview");
                            emitter.onError(e);
                        }
                    });
                });
    }

    public void setBottomMargin(int bottomMargin) {
        // Assumes the layout params are FrameLayout.LayoutParams: any other type throws
        // ClassCastException, and null params throw NullPointerException on the next line.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = bottomMargin;
        setLayoutParams(params);
    }

    private String resolveWorkspaceFileName(boolean isExpLocalStorage) {
        // true selects the experimental local-storage page, false the default one.
        return isExpLocalStorage ? "workspace-exp-ls.html" : "workspace.html";
    }

    public interface AssetsReadErrorHandler {

        /**
         * Receives the URL and exception when an asset under the base URL cannot be opened, except
         * for favicon.ico.
         */
        void onAssetsReadError(String url, Throwable e);
    }
}
