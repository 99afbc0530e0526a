package formatting

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money amounts as plain text for analytics: two decimals, a dot, no currency sign.
 */
object Amounts {

    @JvmStatic
    fun format(amount: BigDecimal): String = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
}
