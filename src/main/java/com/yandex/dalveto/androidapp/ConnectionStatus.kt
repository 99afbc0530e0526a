package com.yandex.dalveto.androidapp

/**
 * How the device is connected now.
 */
enum class ConnectionStatus {
    OFFLINE,
    WIFI,
    MOBILE,
    ;

    /**
     * Whether this connection serves work that needs [required]: Wi-Fi serves any need, a mobile
     * connection all but Wi-Fi-only work, offline only work that needs no network.
     */
    fun isGreaterOrEqual(required: ConnectionStatus): Boolean = rank() >= required.rank()

    /**
     * Whether this connection falls short of [required].
     */
    fun isWorseThan(required: ConnectionStatus): Boolean = !isGreaterOrEqual(required)

    /**
     * The connection as analytics events name it: "offline", "wifi" or "mobile".
     */
    fun toTrackingValue(): String = name.lowercase()

    private fun rank(): Int = when (this) {
        OFFLINE -> 0
        MOBILE -> 1
        WIFI -> 2
    }
}
