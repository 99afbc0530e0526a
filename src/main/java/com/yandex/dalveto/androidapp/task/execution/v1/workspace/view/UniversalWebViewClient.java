/*
 * Client contract that lets web view callbacks be written against plain request and response
 * holders instead of platform types. An implementation is typed by its view, which must be both a
 * View and a UniversalWebView, and by the platform request and response types. It answers URL
 * override and interception questions with UniversalRequest and UniversalResponse, and
 * convertUniversalResponse turns a response back into the platform form. Page start and finish
 * events arrive through the inherited listener methods.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.view.View;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public interface UniversalWebViewClient<
        WebViewT extends View & UniversalWebView,
        RequestT,
        ResponseT> extends UniversalPageLoadStartListener, UniversalPageLoadFinishListener {

    WebViewT getWebView();

    boolean shouldOverrideUrlLoading(String url);

    UniversalResponse shouldInterceptRequest(UniversalRequest request);

    ResponseT convertUniversalResponse(UniversalResponse response);

    class UniversalRequest {
        private final String mUrl;
        private final Map<String, String> mHeaders;

        public UniversalRequest(String url) {
            // Gets a new empty mutable map, so getHeaders never returns null for a request built
            // this way.
            this(url, new HashMap<String, String>());
        }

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
