/*
 * Domain entry point for saving log records, watching their changes and exporting error records to
 * a file.
 */
package com.yandex.dalveto.androidapp.analytics.domain.interactors

import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import io.reactivex.Completable
import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.Observable

interface SyslogInteractor {
    fun save(record: SyslogRecord): Completable
    fun writeLogFile(prefix: String): Maybe<Uri>
    fun recordsUpdates(): Observable<List<SyslogRecord>>
}
