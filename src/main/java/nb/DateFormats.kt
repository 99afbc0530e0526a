package nb

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The backend's date formats, one shared instance each.
 */
object DateFormats {

    /**
     * The backend's date and time in UTC, as "2026-12-01T09:00:00.000".
     */
    @JvmField
    val UTC: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @JvmField
    val serverDate: DateFormat = UTC

    /**
     * ISO 8601 with its zone offset, as "2026-12-01T09:00:00+03:00".
     */
    @JvmField
    val ISO_8601: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
}
