/*
 * Maps the app's connection status enum to small integer codes for storage and back, with one
 * private code per enum value.
 */
package com.yandex.dalveto.androidapp.core.persistence

import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType

object ConnectionStatusConverter {

    /**
     * Codes must stay fixed once rows are written, since changing one makes stored values decode
     * to another status or fail.
     */
    private const val STATUS_WIFI = 1
    private const val STATUS_CELLULAR = 2
    private const val STATUS_NONE = 3

    @JvmStatic
    fun convertToDomainModel(status: Int): ConnectionType {
        // Any code other than 1, 2 or 3, such as 0, throws IllegalArgumentException instead of
        // picking a status.
        return when (status) {
            STATUS_WIFI -> ConnectionType.WIFI
            STATUS_CELLULAR -> ConnectionType.MOBILE
            STATUS_NONE -> ConnectionType.OFFLINE
            else -> throw IllegalArgumentException("Unknown connection status: $status")
        }
    }

    @JvmStatic
    fun convertToDataModel(connection: ConnectionType): Int {
        // This when has no else branch, so adding an enum value stops compilation until it gets a
        // code.
        return when (connection) {
            ConnectionType.WIFI -> STATUS_WIFI
            ConnectionType.MOBILE -> STATUS_CELLULAR
            ConnectionType.OFFLINE -> STATUS_NONE
        }
    }
}
