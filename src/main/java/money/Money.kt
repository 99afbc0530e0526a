package money

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount of money: the value with two decimal places, half up.
 */
fun toMoney(value: Double): BigDecimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)

/**
 * The amount as plain text with two decimal places, e.g. "0.50", as tracking events send it.
 */
fun formatMoney(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()
