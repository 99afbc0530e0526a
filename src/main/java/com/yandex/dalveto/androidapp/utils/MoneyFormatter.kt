/*
 * Formats BigDecimal amounts with a DecimalFormat and puts the result into the default locale's
 * currency pattern, with the pattern's currency sign turned into a dollar sign.
 * formatWithDollarSign does this placing for every public method, so a range gets a single sign
 * for both of its ends, as "$1.50–2.00".
 */
package com.yandex.dalveto.androidapp.utils

import com.yandex.dalveto.androidapp.common.Range
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats amounts of money, which are always in dollars, with the dollar sign placed as the
 * default locale's currency pattern places it: "$1.50" in English, "1,50 $" in French.
 */
class MoneyFormatter {

    fun format(value: BigDecimal): String = formatWith(value, amountFormat())

    fun formatWith(value: BigDecimal, format: NumberFormat): String = formatWithDollarSign(format.format(value))

    /**
     * The pattern's number part becomes a placeholder, so "¤#,##0.00" gives "¤" and then the
     * placeholder. The amount goes in last, so that the quote removal and the sign swap cannot
     * change its text.
     */
    fun formatWithDollarSign(amount: String): String {
        val pattern = currencyPattern()
        val number = NUMBER_PART.find(pattern)
        val result = StringBuilder(pattern)
        if (number != null) {
            result.replace(number.range.first, number.range.last + 1, NUMBER_PLACEHOLDER)
        } else {
            result.append(NUMBER_PLACEHOLDER)
        }
        MoneyFormatterKt.removeAllSubstrings(result, "'")
        MoneyFormatterKt.replace(result, CURRENCY_SIGN, "$")
        MoneyFormatterKt.replace(result, NUMBER_PLACEHOLDER, amount)
        return result.toString()
    }

    fun formatRange(min: BigDecimal, max: BigDecimal): String {
        val format = amountFormat()
        return formatWithDollarSign(format.format(min) + RANGE_DASH + format.format(max))
    }

    fun formatRange(range: Range<BigDecimal>): String = formatRange(range.lower, range.upper)

    /**
     * Keeps two to four decimals and rounds half up: 1.5 gives "1.50" and 0.12345 gives "0.1235".
     * The separators follow the default locale.
     */
    private fun amountFormat(): NumberFormat = DecimalFormat(AMOUNT_PATTERN).apply { roundingMode = java.math.RoundingMode.HALF_UP }

    private fun currencyPattern(): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val pattern = (format as? DecimalFormat)?.toPattern() ?: "$CURRENCY_SIGN#"
        // Keeps only the positive subpattern, the part before any ';' that starts the negative
        // one.
        return pattern.substringBefore(';')
    }

    private companion object {
        const val AMOUNT_PATTERN = "#,##0.00##"
        const val CURRENCY_SIGN = "\u00a4"
        const val NUMBER_PLACEHOLDER = "\u0000"
        const val RANGE_DASH = "\u2013"
        val NUMBER_PART = Regex("[#0,.\\u00a0\\u202f]*[#0]")
    }
}
