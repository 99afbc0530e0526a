/*
 * Exports error records to a published log file and passes save and update calls straight to the
 * repository. Export reads the errors, joins them into one text, writes it to a new store file and
 * emits the published Uri.
 */
package com.yandex.dalveto.androidapp.analytics.domain.interactors

import android.net.Uri
import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import storage.FileStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class SyslogInteractorImpl(
    private val syslogRepository: SyslogRepository,
    private val fileStore: FileStore
): SyslogInteractor {

    companion object {
        /**
         * Two separators leave one blank line between the prefix and each record block.
         */
        private val EMPTY_LINE_SEPARATOR = System.lineSeparator() + System.lineSeparator()
    }

    private fun buildTextToPrint(prefix: String, errors: List<SyslogRecord.Error>): String {
        val formatter = SyslogErrorRecordFormatter()
        // Two errors yield the prefix, a blank line, a block, a blank line, then a block.
        return errors.fold(StringBuilder(prefix)) { acc, record ->
            acc.append(EMPTY_LINE_SEPARATOR)
                .append(formatter.format(record))
        }.toString()
    }

    /**
     * An empty error list completes the Maybe without a value, so no file is created.
     */
    override fun writeLogFile(prefix: String): Maybe<Uri> =
        syslogRepository.errorRecords()
            .filter { it.isNotEmpty() }
            .map { buildTextToPrint(prefix, it) }
            .map { text ->
                val uri = fileStore.create("syslog.log")
                // use closes the writer, which flushes the buffered text before the file is
                // published.
                OutputStreamWriter(fileStore.openOutputStream(uri, "w"), Charsets.UTF_8).buffered()
                    .use { writer -> writer.write(text) }
                val publishedUri: Uri = fileStore.publish(uri)
                publishedUri
            }

    override fun recordsUpdates(): Observable<List<SyslogRecord>> =
        syslogRepository.recordsUpdates()

    override fun save(record: SyslogRecord): Completable =
        syslogRepository.save(record)
}
