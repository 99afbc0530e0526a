package com.yandex.dalveto.androidapp.analytics.domain.gateways

import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Repository is used to get and store collection of [SyslogRecord] via saving new one or
 * provide all stored ones and notify if anything changed.
 */
interface SyslogRepository {
    fun save(record: SyslogRecord): Completable
    /**
     * Only error records; print drops an empty result before writing any file.
     */
    fun errorRecords(): Single<List<SyslogRecord.Error>>
    fun recordsUpdates(): Observable<List<SyslogRecord>>
}
