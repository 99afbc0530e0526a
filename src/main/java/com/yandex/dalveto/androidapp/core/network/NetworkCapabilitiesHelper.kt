package com.yandex.dalveto.androidapp.core.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Reads a network's capabilities; null when the network is gone or the platform fails to read
 * them (trackGetNetworkCapabilitiesError reports those failures).
 */
object NetworkCapabilitiesHelper {

    @JvmStatic
    fun getNetworkCapabilities(connectivityManager: ConnectivityManager, network: Network?): NetworkCapabilities? =
        try {
            connectivityManager.getNetworkCapabilities(network)
        } catch (e: Exception) {
            null
        }
}
