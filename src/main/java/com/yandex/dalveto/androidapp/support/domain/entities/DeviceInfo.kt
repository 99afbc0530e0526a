/*
 * Holds app, system and device identification strings used to describe the sender's environment.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

data class DeviceInfo(
    val appVersionName: String,
    val appBuildNumber: String,
    val systemVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceId: String,
    val appUuid: String
) {
    /**
     * Computed on every access. For example, manufacturer "Maker" and model "M1" give "Maker M1".
     */
    val deviceName get() = "$deviceManufacturer $deviceModel"
}
