package money

import java.math.BigDecimal

/**
 * Amounts as the backend's JSON carries them, a number or a numeric string.
 */
object MoneyConverter {

    /**
     * The amount, or null when the value is neither a number nor a string that reads as one.
     */
    @JvmStatic
    fun toBigDecimalOrNull(value: Any?): BigDecimal? = when (value) {
        is BigDecimal -> value
        is Number -> value.toString().toBigDecimalOrNull()
        is String -> value.trim().toBigDecimalOrNull()
        else -> null
    }
}
