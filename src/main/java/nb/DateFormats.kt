package nb

import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The backend's date formats, one shared instance each, which formats and parses one call at a time, as threads share it.
 */
object DateFormats {

    /**
     * The backend's date and time in UTC, as "2026-12-01T09:00:00.000".
     */
    @JvmField
    val UTC: DateFormat = SharedDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @JvmField
    val serverDate: DateFormat = UTC

    /**
     * ISO 8601 with its zone offset, as "2026-12-01T09:00:00+03:00".
     */
    @JvmField
    val ISO_8601: DateFormat = SharedDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")

    /**
     * A SimpleDateFormat keeps its calendar between calls, so two threads at once corrupt each other's result.
     */
    private class SharedDateFormat(pattern: String) : SimpleDateFormat(pattern, Locale.US) {

        @Synchronized
        override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer =
            super.format(date, toAppendTo, pos)

        @Synchronized
        override fun parse(text: String, pos: ParsePosition): Date? = super.parse(text, pos)
    }
}
