/*
 * Adds the device environment to a support form URL. The setters are chained inside the
 * environment builder block and only store values. writeTo later writes those values along with a
 * fixed OS of android, and any setter that was not called leaves its field null.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import okhttp3.HttpUrl

@SupportFormUrlElementMarker
class EnvironmentElement : SupportFormUrlBuilder.Element() {

    private var osVersion: String? = null

    private var appVersion: String? = null

    private var deviceName: String? = null

    fun deviceName(deviceName: String) = apply {
        this.deviceName = deviceName
    }

    fun osVersion(versionName: String) = apply {
        this.osVersion = versionName
    }

    /**
     * Combines both parts into one value. For example, versionName 1.2 and buildNumber 345 give
     * "1.2 (345)".
     */
    fun appVersion(versionName: String, buildNumber: String) = apply {
        this.appVersion = "$versionName ($buildNumber)"
    }

    override fun writeTo(destination: HttpUrl.Builder) {
        destination.writeNotNullQueryParameterTo("form-os", "android")
        destination.writeNotNullQueryParameterTo("form-osver", osVersion)
        destination.writeNotNullQueryParameterTo("form-appver", appVersion)
        destination.writeNotNullQueryParameterTo("form-device", deviceName)
    }

    companion object {

        /**
         * Creates the element, applies the caller's block to it and adds it to the builder in one
         * call, the same pattern as authIssue.
         */
        fun SupportFormUrlBuilder.environment(builderAction: EnvironmentElement.() -> Unit) = addElement(
            EnvironmentElement().apply(builderAction)
        )

    }

}
