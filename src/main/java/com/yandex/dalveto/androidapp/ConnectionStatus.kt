package com.yandex.dalveto.androidapp

/**
 * How the device is connected now.
 */
enum class ConnectionStatus {
    OFFLINE,
    WIFI,
    MOBILE,
}
