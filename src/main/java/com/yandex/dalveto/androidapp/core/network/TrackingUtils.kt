/*
 * Reports to ErrorReporter, under one event name, networks whose
 * ConnectivityManager.getNetworkCapabilities call throws, along with each network's interface name
 * or the error raised while reading it. The entry point sends a single active network to
 * trackActiveNetwork or a set to trackMultipleNetworks. It wraps both so that a failure while
 * reporting is itself reported rather than thrown. Both helpers read capabilities only to catch
 * the exception, and nothing is reported when every read succeeds.
 */
package com.yandex.dalveto.androidapp.core.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network

import reporting.ErrorReporter

private const val GET_NETWORK_CAPABILITIES_ERROR_EVENT_NAME = "get_network_capabilities_error"

/**
 * Reports networks whose capabilities can't be read.
 *
 * @param activeNetworkCapabilities the active network to check; when null, [networks] are checked instead.
 */
@Suppress("SameParameterValue")
@SuppressLint("MissingPermission", "all")
internal fun trackGetNetworkCapabilitiesError(
    connectivityManager: ConnectivityManager,
    networks: Set<Network>? = null,
    activeNetworkCapabilities: Network? = null
) {
    // Reporting must never throw into the caller; any failure goes to ErrorReporter.report instead.
    try {
        // The active network wins when both arguments are given; with neither, nothing is checked.
        if (activeNetworkCapabilities != null) {
            trackActiveNetwork(connectivityManager, activeNetworkCapabilities!!)
        } else if (networks != null) {
            trackMultipleNetworks(connectivityManager, networks!!)
        }
    } catch (e: Exception) {
        ErrorReporter.report(e)
    }
}

@SuppressLint("MissingPermission", "all")
private fun trackActiveNetwork(connectivityManager: ConnectivityManager, activeNetwork: Network) {
    try {
        // The returned capabilities are discarded: only a thrown exception matters here.
        connectivityManager.getNetworkCapabilities(activeNetwork)
    } catch (e: Exception) {
        // track network name
        var networkName: String? = null
        var errorGettingName: Exception? = null
        try {
            // A null LinkProperties is recorded as the literal "{null}", while a throw leaves the
            // name null and keeps the exception for the report.
            networkName = connectivityManager.getLinkProperties(activeNetwork)?.interfaceName ?: "{null}"
        } catch (e: Exception) {
            errorGettingName = e
        }


        ErrorReporter.report(
            GET_NETWORK_CAPABILITIES_ERROR_EVENT_NAME, mapOf(
                "error" to e.stackTraceToString(),
                "networkName" to networkName,
                "networkNameError" to errorGettingName?.let { it.stackTraceToString() },
                "isActiveNetwork" to "true"
            )
        )
    }
}

private data class NetworkData(
        val error: Throwable?,
        val networkName: String?,
        val networkNameError: Throwable?
)

@SuppressLint("MissingPermission", "all")
private fun trackMultipleNetworks(connectivityManager: ConnectivityManager, networks: Set<Network>) {
    /**
     * Pairs each network with the exception its capabilities read threw, or with null when the
     * read succeeded.
     */
    val networksWithRemoteConnections = networks
        .map { network ->
            try {
                connectivityManager.getNetworkCapabilities(network)
                Pair(network, null)
            } catch (e: Exception) {
                Pair(network, e)
            }
        }

    // all networks are ok
    if (networksWithRemoteConnections.isEmpty()
        || networksWithRemoteConnections.all { pair ->
            pair.second == null
        }
    ) {
        return
    }

    /**
     * Looks up the interface name for every network, including ones whose capabilities were read
     * without error.
     */
    val networksWithDescribedErrorsAndNames = networksWithRemoteConnections
        .map { networkAndError ->
            val network = networkAndError.first
            val error = networkAndError.second

            // track network name
            var name: String? = null
            var nameError: Exception? = null
            try {
                name = connectivityManager.getLinkProperties(network)?.interfaceName ?: "{null}"
            } catch (e: Exception) {
                nameError = e
            }

            NetworkData(error, name, nameError)
        }

    // track active network name
    val activeNetwork = connectivityManager.activeNetwork
    var activeNetworkName: String? = null
    var activeNetworkNameError: Exception? = null
    try {
        // The active network is named separately because the failing network reported below is
        // never matched against it.
        activeNetworkName = connectivityManager.getLinkProperties(activeNetwork)?.interfaceName ?: "{null}"
    } catch (e: Exception) {
        activeNetworkNameError = e
    }


    // first network whose capabilities could not be read
    val activeNetworkData = networksWithDescribedErrorsAndNames.first { it.error != null }

    // all others
    val others = ArrayList(networksWithDescribedErrorsAndNames)
    /**
     * Removal by identity drops exactly the chosen entry even if another NetworkData compares
     * equal to it; others may still hold networks whose read succeeded, with a null error.
     */
    others.removeIf { it === activeNetworkData }

    val eventParameters = ArrayList<Pair<String, Any?>>()
    eventParameters.add(Pair("error", activeNetworkData.error?.let { it.stackTraceToString() }))
    eventParameters.add(Pair("networkName", activeNetworkData.networkName))
    eventParameters.add(Pair("networkNameError", activeNetworkData.networkNameError?.let { it.stackTraceToString() }))
    eventParameters.add(Pair("hasOtherNetworks", others.isNotEmpty()))
    /**
     * Keys are list positions as strings, so two other networks give "0" and "1".
     */
    eventParameters.add(
        Pair<String, Any?>(
            "otherNetworks",
            others.mapIndexed { index, internetNetworkWithError ->
                Pair<String, Map<String, Any?>>(
                    "$index",
                    mapOf(
                        "error" to internetNetworkWithError.error?.let { it.stackTraceToString() },
                        "networkName" to internetNetworkWithError.networkName,
                        "networkNameError" to internetNetworkWithError.networkNameError?.let { it.stackTraceToString() }
                    )
                )
            }.toMap()
        )
    )
    /**
     * Keyed by interface name, so other networks sharing a name, or with null names, collapse to
     * the last one.
     */
    eventParameters.add(
        Pair<String, Any?>(
            "otherNetworksNamed",
            others.associate { internetNetworkWithError ->
                Pair<String?, Map<String, Any?>>(
                    internetNetworkWithError.networkName,
                    mapOf(
                        "error" to internetNetworkWithError.error?.let { it.stackTraceToString() },
                        "networkName" to internetNetworkWithError.networkName,
                        "networkNameError" to internetNetworkWithError.networkNameError?.let { it.stackTraceToString() }
                    )
                )
            }
        )
    )
    /**
     * "maybe" marks that the reported network is only the first failing one, not confirmed to be
     * the active network.
     */
    eventParameters.add(Pair("isActiveNetwork", "maybe"))
    eventParameters.add(Pair("activeNetwork", activeNetworkName))
    eventParameters.add(Pair("activeNetworkNameError", activeNetworkNameError?.let { it.stackTraceToString() }))
    ErrorReporter.report(
        GET_NETWORK_CAPABILITIES_ERROR_EVENT_NAME, eventParameters.toTypedArray().toMap()
    )
}
