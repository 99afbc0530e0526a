/*
 * Date format for typed-in dates that hands all formatting and parsing to a day-month-year
 * formatter, which is chosen lazily on first use. getPattern and getMask expose that formatter's
 * pattern, and the mask replaces each run of date letters with bracketed zeros.
 */
package com.yandex.dalveto.androidapp.profile.presentation

import com.yandex.dalveto.androidapp.utils.DateFormatFactory
import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParsePosition
import java.util.Date
import java.util.Locale

class UserInputDateFormat : DateFormat() {

    // Falls back to the English pattern when the locale's pattern is not three numeric date parts
    private val formatter by lazy {
        // Matches three groups of two to four d, M or y letters, each optionally followed by a
        // dot, slash, hyphen or space, for example dd.MM.yyyy.
        val regExp = Regex("([$DATE_SYNTAX]{2,4}[./\\-\\s]?){3}")
        DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_YEAR)
            .takeIf { it.toPattern().contains(regExp) }
            ?: DateFormatFactory
                .createFormat(DateFormatFactory.Skeleton.DAY_MONTH_YEAR, Locale.ENGLISH)
    }

    override fun format(date: Date, toAppendTo: StringBuffer, fieldPosition: FieldPosition): StringBuffer {
        return formatter.format(date, toAppendTo, fieldPosition)
    }

    override fun parse(source: String, pos: ParsePosition): Date? {
        return formatter.parse(source, pos)
    }

    fun getPattern() = formatter.toPattern()

    /**
     * For example, the pattern dd.MM.yyyy becomes [00].[00].[0000], with separators kept as they
     * are.
     */
    fun getMask() = formatter.toPattern().replace(Regex("[$DATE_SYNTAX]+")) {
        it.value.toCharArray().joinToString(separator = "", prefix = "[", postfix = "]") { "0" }
    }

    companion object {
        private const val DATE_SYNTAX = "dMy"
    }
}
