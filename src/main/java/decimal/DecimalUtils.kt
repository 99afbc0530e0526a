package decimal

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalUtils {

    /**
     * The value to the given number of decimal places, halves rounded up; null stays null.
     */
    @JvmStatic
    fun round(value: BigDecimal?, scale: Int): BigDecimal? = value?.setScale(scale, RoundingMode.HALF_UP)
}
