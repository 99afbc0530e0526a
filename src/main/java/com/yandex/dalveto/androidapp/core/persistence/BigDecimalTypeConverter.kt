/*
 * Converts BigDecimal values to and from their string form, so stored decimals keep their exact
 * digits and scale.
 */
package com.yandex.dalveto.androidapp.core.persistence

import java.math.BigDecimal

object BigDecimalTypeConverter {

    @JvmStatic
    fun serialize(value: BigDecimal): String {
        return value.toString()
    }

    @JvmStatic
    fun deserialize(value: String): BigDecimal {
        return BigDecimal(value)
    }
}
