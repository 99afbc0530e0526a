/*
 * Renders one error record as text, with one "Label: value" line per field that is present, joined
 * by the platform line separator.
 */
package com.yandex.dalveto.androidapp.analytics.domain.interactors

import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import com.yandex.dalveto.androidapp.analytics.domain.gateways.Formatter
import java.text.SimpleDateFormat
import java.util.Locale

class SyslogErrorRecordFormatter: Formatter<SyslogRecord.Error> {
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH)

    /**
     * Returns null for a null value, so listOfNotNull drops that line: a null puid omits the
     * "UserPUID:" line, while appVersion "3.1" gives "App version: 3.1".
     */
    private fun valueOrNull(value: String?, prefix: String) = value?.let { value -> prefix + " " + value }

    override fun format(data: SyslogRecord.Error) = data.run {
        // The date line is always present, because the formatted date is never null.
        listOfNotNull(
            valueOrNull(dateFormatter.format(data.createdDateTime), "Date:"),
            valueOrNull(data.appVersion, "App version:"),
            valueOrNull(data.puid?.toString(), "UserPUID:"),
            valueOrNull(data.errorCode, "Error code:"),
            valueOrNull(data.requestId, "Request ID:"),
            valueOrNull(data.systemMessage, "System message:"),
            valueOrNull(data.title, "Title:")
        ).joinToString(System.lineSeparator())
    }
}
