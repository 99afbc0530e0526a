/*
 * Formats and parses dates as yyyy-MM-dd text with one shared SimpleDateFormat, locking on it for
 * each call because that class is not thread-safe.
 */
package com.yandex.dalveto.androidapp.utils

import delegates.lazyValue

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.properties.Delegates

/**
 * Takes care of "yyyy-MM-dd" date representation.
 */
object DateFormatter {

    private val dateFormat by lazyValue {
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    }

    @JvmStatic
    fun format(date: Date): String = synchronized(dateFormat) { dateFormat.format(date) }

    @JvmStatic
    @Throws(ParseException::class)
    fun parse(date: String): Date = checkNotNull(synchronized(dateFormat) { dateFormat.parse(date) })

    /**
     * Like parse, but returns null instead of throwing when the text doesn't match the pattern.
     */
    @JvmStatic
    fun parseOrNull(date: String): Date? = try {
        synchronized(dateFormat) { dateFormat.parse(date) }
    } catch (e: ParseException) {
        null
    }

}
