/*
 * Pairs a device locale list with its converted backend strings, so they can be reused.
 */
package com.yandex.dalveto.androidapp.core.utils

import java.util.Locale

internal data class BackendLocalesCache(
        val deviceLocales: List<Locale>,
        val backendLocales: List<String>
) {

    /**
     * List equality checks order and compares each Locale, so a reordered list counts as a miss.
     */
    fun isForKeys(deviceLocales: List<Locale>): Boolean {
        return this.deviceLocales == deviceLocales
    }
}
