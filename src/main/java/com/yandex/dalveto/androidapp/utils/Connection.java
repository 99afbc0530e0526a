package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sb.a_2;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class Connection {

    private Connection() {
    }

    /**
     * Wi-Fi is checked before mobile, so WIFI is reported when both are connected. A null
     * NetworkInfo counts as not connected.
     */
    public static a_2 getConnection(Context context) {
        final ConnectivityManager systemService = ServiceUtils.getSystemService(context, ConnectivityManager.class);

        final NetworkInfo wifiNetworkInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo mobileNetworkInfo = systemService.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            return a_2.WIFI;
        }

        if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
            return a_2.MOBILE;
        }

        return a_2.OFFLINE;
    }

    /**
     * getConnection runs inside the callable given to fromCallable, subscribed on Schedulers.computation().
     */
    public static Single<a_2> getConnectionRx(final Context context) {
        return Single
                .fromCallable(() -> getConnection(context))
                .subscribeOn(Schedulers.computation());
    }

    public static boolean isConnected(Context context) {
        return getConnection(context) != a_2.OFFLINE;
    }

    public static Single<Boolean> isConnectedRx(Context context) {
        return getConnectionRx(context)
                .map(connectionType -> connectionType != a_2.OFFLINE);
    }

    /**
     * Reads the active network's metered flag separately from getConnection, so it can be true
     * even when WIFI is reported.
     */
    public static boolean isConnectionLimited(Context context) {
        final ConnectivityManager connectivityManager = ServiceUtils.getSystemService(context, ConnectivityManager.class);
        return connectivityManager.isActiveNetworkMetered();
    }

    public static boolean isMobileConnected(Context context) {
        return getConnection(context) == a_2.MOBILE;
    }

    public static boolean isWiFiConnected(Context context) {
        return getConnection(context) == a_2.WIFI;
    }
}
