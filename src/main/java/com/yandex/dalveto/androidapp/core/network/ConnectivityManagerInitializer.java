/*
 * Supplies the system ConnectivityManager as a Kotlin Function0, used as the initializer of a Lazy
 * delegate in LollipopNetworkManagerImpl.
 */
package com.yandex.dalveto.androidapp.core.network;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.utils.ServiceUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConnectivityManagerInitializer extends Lambda<ConnectivityManager> implements Function0<ConnectivityManager> {
    final Context context;

    ConnectivityManagerInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    @NonNull
    public final ConnectivityManager invoke() {
        // A null lookup result throws IllegalStateException instead of returning null, so a caller
        // of the Lazy value never gets null.
        Object systemService = ServiceUtils.getSystemService(context, "connectivity", ConnectivityManager.class);
        if (systemService != null) {
            return (ConnectivityManager) systemService;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }
}
