/*
 * Supplies fixed per-purpose answers: two switches that are off, and a step for configuring the
 * HTTP client builder.
 */
package com.yandex.dalveto.androidapp;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class PurposeFlavorSpecific {

    public static final PurposeFlavorSpecific INSTANCE = new PurposeFlavorSpecific();

    private PurposeFlavorSpecific() {}

    public static final boolean shouldForceNewPassportFlow() {
        return false;
    }

    public static final boolean isConnectedByPurpose() { return false; }

    /**
     * Adds nothing to the builder and returns the same object, so callers can keep chaining on it.
     */
    public static final OkHttpClient.Builder applyProxy(Context context, OkHttpClient.Builder builder) {
        return builder;
    }
}
