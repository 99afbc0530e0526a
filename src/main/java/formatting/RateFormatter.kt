package formatting

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Exchange rates as the wallet cards show them: the locale's number format.
 */
object RateFormatter {

    @JvmStatic
    fun format(rate: BigDecimal, locale: Locale): String = NumberFormat.getNumberInstance(locale).format(rate)
}
