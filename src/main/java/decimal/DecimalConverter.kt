package decimal

import java.math.BigDecimal

/**
 * Money and rewards as BigDecimal: reading them from the backend's numbers and strings, and the
 * checks the screens make on them.
 */
object DecimalConverter {

    @JvmField
    val ZERO: BigDecimal = BigDecimal.ZERO

    /**
     * The amount used where the backend gives none.
     */
    @JvmField
    val DEFAULT_AMOUNT: BigDecimal = BigDecimal.ZERO

    @JvmField
    val DEFAULT: BigDecimal = DEFAULT_AMOUNT

    @JvmField
    val DEFAULT_VALUE: BigDecimal = DEFAULT_AMOUNT

    /**
     * The least amount that a price picker offers: its scale starts at zero.
     */
    @JvmField
    val minPrice: BigDecimal = BigDecimal.ZERO

    @JvmField
    val DEFAULT_CONVERTER: DecimalConverter = this

    /**
     * A number or a numeric string as BigDecimal; null for anything else. Numbers go through their
     * string form, so a double keeps the digits it prints with.
     */
    fun convert(value: Any?): BigDecimal? = when (value) {
        is BigDecimal -> value
        is Number -> value.toString().toBigDecimalOrNull()
        is String -> value.trim().toBigDecimalOrNull()
        else -> null
    }

    @JvmStatic
    fun isZero(value: BigDecimal?): Boolean = value != null && value.signum() == 0

    @JvmStatic
    fun isNotZero(value: BigDecimal?): Boolean = value != null && value.signum() != 0

    @JvmStatic
    fun isNullOrZero(value: BigDecimal?): Boolean = value == null || value.signum() == 0

    @JvmStatic
    fun isPositive(value: BigDecimal?): Boolean = value != null && value.signum() > 0

    @JvmStatic
    fun isDefault(value: BigDecimal?): Boolean = value != null && value.compareTo(DEFAULT_AMOUNT) == 0
}
