/*
 * Web view client contract built on its own request and response types, with page start and finish
 * hooks, request interception and URL override decisions. WebViewClient maps Android's
 * WebResourceRequest and WebResourceResponse onto these types. Its convertUniversalResponse turns
 * an interception result back into the platform response.
 */
package com.yandex.dalveto.androidapp.workspace.view;

import android.view.View;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public interface UniversalWebViewClient<
        WebViewT extends View & UniversalWebView,
        RequestT,
        ResponseT>

        extends
        UniversalPageLoadStartListener,
        UniversalPageLoadFinishListener {

    WebViewT getWebView();

    ResponseT convertUniversalResponse(UniversalResponse universalResponse);

    UniversalResponse shouldInterceptRequest(UniversalRequest universalRequest);

    boolean shouldOverrideUrlLoading(String url);

    class UniversalRequest {
        private final String mUrl;
        private final Map<String, String> mHeaders;

        /**
         * Starts with an empty mutable HashMap so interceptors can add headers, as
         * WorkspaceWebViewClient does with User-Agent.
         */
        public UniversalRequest(String url) {
            this(url, new HashMap<>());
        }

        /**
         * Keeps the given map itself, not a copy, so header changes made through getHeaders reach
         * the caller's map.
         */
        public UniversalRequest(String url, Map<String, String> headers) {
            mUrl = url;
            mHeaders = headers;
        }

        public Map<String, String> getHeaders() {
            return mHeaders;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    class UniversalResponse {
        private final String mMimeType;
        private final String mEncoding;
        private final InputStream mData;

        public UniversalResponse(String mimeType, String encoding, InputStream data) {
            mMimeType = mimeType;
            mEncoding = encoding;
            mData = data;
        }

        public InputStream getData() {
            return mData;
        }

        public String getEncoding() {
            return mEncoding;
        }

        public String getMimeType() {
            return mMimeType;
        }
    }
}
