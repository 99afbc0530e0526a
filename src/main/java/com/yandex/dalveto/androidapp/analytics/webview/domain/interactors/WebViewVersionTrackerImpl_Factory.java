/*
 * Supplies WebViewVersionTrackerImpl objects from a single Context provider: get fetches a Context
 * and hands it to newInstance, which builds the tracker, while create only wraps the constructor.
 */
package com.yandex.dalveto.androidapp.analytics.webview.domain.interactors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewVersionTrackerImpl_Factory implements Factory {
    private final Provider contextProvider;

    public WebViewVersionTrackerImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WebViewVersionTrackerImpl_Factory create(Provider contextProvider) {
        return new WebViewVersionTrackerImpl_Factory(contextProvider);
    }

    public static WebViewVersionTrackerImpl newInstance(Context context) {
        return new WebViewVersionTrackerImpl(context);
    }

    @Override
    public WebViewVersionTrackerImpl get() {
        // Each call builds a new tracker around whatever Context the provider returns at that
        // moment.
        return newInstance((Context) contextProvider.get());
    }
}
