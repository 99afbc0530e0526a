package numbers

import java.math.BigDecimal

/**
 * Floats as BigDecimal through their printed form, so 1.25f gives 1.25 and not the binary
 * fraction's long expansion.
 */
object FloatConversions {

    fun toBigDecimal(value: Float): BigDecimal = BigDecimal(value.toString())
}
