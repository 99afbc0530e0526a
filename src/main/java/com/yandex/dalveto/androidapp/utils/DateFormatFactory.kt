package com.yandex.dalveto.androidapp.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatFactory {

    /**
     * Creates a non-lenient {@link java.text.SimpleDateFormat} from the best localized pattern
     * for the given date skeleton (via android.text.format.DateFormat.getBestDateTimePattern).
     * Builds only the date pattern, not time.
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    @JvmOverloads
    fun createFormat(skeleton: Skeleton, locale: Locale = Locale.getDefault()): SimpleDateFormat {
        // The skeleton lists only the fields. The returned pattern may reorder them and add
        // separators for the locale.
        val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton.value)

        return SimpleDateFormat(pattern, locale).also {
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them over.
            it.isLenient = false
        }
    }

    /**
     * These values are skeletons, not patterns, so their order and spaces are not kept.
     */
    enum class Skeleton(val value: String) {
        DAY_MONTH_NAME("d MMMM"),
        DAY_MONTH_NAME_YEAR("dd MMMM yyyy"),
        DAY_MONTH_YEAR("dd MM yyyy")
    }
}
