/*
 * Decides whether a usable network is up by reading the active network's capabilities and
 * accepting Wi-Fi, Ethernet or cellular transports, and asks trackGetNetworkCapabilitiesError to
 * report it if those capabilities can't be read.
 */
package com.yandex.dalveto.androidapp.core.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.NetworkCapabilities

import okhttp3.OkHttpClient as HttpClient

import com.yandex.dalveto.androidapp.core.network.NetworkCapabilitiesHelper

class QNetworkManagerImpl(context: Context, httpClient: HttpClient) : MarshmallowNetworkManagerImpl(context, httpClient) {

    @SuppressLint("MissingPermission")
    override fun isNetworkAvailable(): Boolean {
        val activeNetworkCapabilities = NetworkCapabilitiesHelper.getNetworkCapabilities(connectivityManager, connectivityManager.activeNetwork)
        trackGetNetworkCapabilitiesError(connectivityManager, activeNetworkCapabilities = connectivityManager.activeNetwork)

        // Null capabilities, such as when there is no active network, give false through the ==
        // true comparison.
        return activeNetworkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } == true
    }
}
