package decimalutils

import java.math.BigDecimal

/**
 * Comparisons of amounts by value: 1.0 and 1.00 are equal here, as they are not to equals().
 */
object BigDecimalUtils {

    @JvmStatic
    fun compare(first: BigDecimal, second: BigDecimal): Int = first.compareTo(second)

    @JvmStatic
    fun min(first: BigDecimal, second: BigDecimal): BigDecimal = if (compare(first, second) <= 0) first else second

    @JvmStatic
    fun max(first: BigDecimal, second: BigDecimal): BigDecimal = if (compare(first, second) >= 0) first else second
}
