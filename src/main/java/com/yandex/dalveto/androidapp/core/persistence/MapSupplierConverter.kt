/*
 * Converts a MapSupplier to its key string for persistence and parses that text back.
 */
package com.yandex.dalveto.androidapp.core.persistence

import ve.MapSupplier

object MapSupplierConverter {

    @JvmStatic
    fun convertToString(mapSupplier: MapSupplier): String = mapSupplier.key()

    @JvmStatic
    fun convertToMapSupplier(value: String): MapSupplier? = MapSupplier.fromString(value)
}
