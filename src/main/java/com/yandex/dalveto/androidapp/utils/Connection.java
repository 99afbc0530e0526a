/*
 * Reports the device's current network type from ConnectivityManager, with blocking calls and
 * RxJava Single wrappers built on getConnection. Every helper except isConnectionLimited derives
 * its answer from the single WIFI/MOBILE/OFFLINE status.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yandex.dalveto.androidapp.ConnectionStatus;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class Connection {

    private Connection() {
    }

    /**
     * Wi-Fi is checked first, so when both Wi-Fi and mobile report connected the result is WIFI. A
     * missing NetworkInfo counts as not connected.
     */
    public static ConnectionStatus getConnection(Context context) {
        final ConnectivityManager systemService = ServiceUtils.getSystemService(context, ConnectivityManager.class);

        final NetworkInfo wifiNetworkInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo mobileNetworkInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            return ConnectionStatus.WIFI;
        }

        if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
            return ConnectionStatus.MOBILE;
        }

        return ConnectionStatus.OFFLINE;
    }

    /**
     * getConnection runs inside the callable given to fromCallable, subscribed on Schedulers.computation().
     */
    public static Single<ConnectionStatus> getConnectionRx(final Context context) {
        // Nothing is queried when the Single is built; the status is read anew on every
        // subscription.
        return Single
                .fromCallable(() -> getConnection(context))
                .subscribeOn(Schedulers.computation());
    }

    public static boolean isConnected(Context context) {
        return getConnection(context) != ConnectionStatus.OFFLINE;
    }

    public static Single<Boolean> isConnectedRx(Context context) {
        return getConnectionRx(context)
                .map(connectionType -> connectionType != ConnectionStatus.OFFLINE);
    }

    /**
     * Asks only about the active network, so its answer can differ from getConnection, which
     * checks Wi-Fi and mobile separately.
     */
    public static boolean isConnectionLimited(Context context) {
        final ConnectivityManager connectivityManager = ServiceUtils.getSystemService(context, ConnectivityManager.class);
        return connectivityManager.isActiveNetworkMetered();
    }

    public static boolean isMobileConnected(Context context) {
        return getConnection(context) == ConnectionStatus.MOBILE;
    }

    public static boolean isWiFiConnected(Context context) {
        return getConnection(context) == ConnectionStatus.WIFI;
    }
}
