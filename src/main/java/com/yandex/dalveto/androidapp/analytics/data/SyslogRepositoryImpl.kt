/*
 * Saves and reads syslog records through SyslogDao, converting between the sealed domain
 * SyslogRecord and the single-table SyslogRecordEntity. Writes and one-shot reads run on the io
 * scheduler, and recordsUpdates reloads whenever the table named by TABLE_NAME is invalidated.
 * Each record kind is stored with its own Type value, and that stored Type decides which subclass
 * is rebuilt.
 */
package com.yandex.dalveto.androidapp.analytics.data

import com.yandex.dalveto.androidapp.analytics.domain.entities.SyslogRecord
import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import io.reactivex.schedulers.Schedulers

class SyslogRepositoryImpl(
    private val syslogDao: SyslogDao,
    private val invalidationTracker: DataSourceInvalidationTracker
) : SyslogRepository {

    /**
     * Wraps the blocking dao call so nothing runs until subscription; both subclasses go through
     * toDataModel into the same insert path.
     */
    override fun save(record: SyslogRecord): Completable =
        Completable.fromAction { syslogDao.insertAndTruncate(toDataModel(record)) }.subscribeOn(Schedulers.io())

    // Reloads every stored record each time the syslog table changes
    override fun recordsUpdates(): Observable<List<SyslogRecord>> = RxAdapter.createObservable(invalidationTracker, TABLE_NAME)
        .subscribeOn(Schedulers.io())
        .map { syslogDao.selectAll().map(::toDomainModel) }

    /**
     * Queries only ERROR rows, then maps each with toErrorDomainModel without rechecking the type,
     * so this relies on selectByType returning rows of the requested type.
     */
    override fun errorRecords(): Single<List<SyslogRecord.Error>> = Single.fromCallable {
        syslogDao.selectByType(SyslogRecordEntity.Type.ERROR)
    }
        .subscribeOn(Schedulers.io())
        .map { records ->
            records.map(::toErrorDomainModel)
        }

    /**
     * Exhaustive over the sealed class, so adding a SyslogRecord subclass will not compile until a
     * branch is added here.
     */
    private fun toDataModel(record: SyslogRecord): SyslogRecordEntity = when (record) {
        is SyslogRecord.Error -> toErrorDataModel(record)
        is SyslogRecord.Event -> toEventDataModel(record)
    }

    /**
     * Picks the subclass from the stored type column, not from which nullable fields are filled;
     * for example, an EVENT row comes back as Event and any errorCode it holds is dropped.
     */
    private fun toDomainModel(entity: SyslogRecordEntity) = when (entity.type) {
            SyslogRecordEntity.Type.ERROR -> toErrorDomainModel(entity)
            SyslogRecordEntity.Type.EVENT -> toEventDomainModel(entity)
    }

    /**
     * Error rows always store params as null, so with these mappers that column carries data only
     * for events.
     */
    private fun toErrorDataModel(error: SyslogRecord.Error): SyslogRecordEntity =
        SyslogRecordEntity(
            error.id,
            error.puid,
            error.createdDateTime,
            error.appVersion,
            error.title,
            error.connectionStatus,
            SyslogRecordEntity.Type.ERROR,
            error.errorCode,
            error.systemMessage,
            error.requestId,
            params = null
        )

    private fun toErrorDomainModel(entity: SyslogRecordEntity): SyslogRecord.Error =
        SyslogRecord.Error(
            entity.id,
            entity.puid,
            entity.createdDateTime,
            entity.appVersion,
            entity.title,
            entity.connectionStatus,
            entity.errorCode,
            entity.systemMessage,
            entity.requestId
        )

    /**
     * The three error-only columns are written as null, and params is the only event-specific
     * value kept.
     */
    private fun toEventDataModel(event: SyslogRecord.Event): SyslogRecordEntity =
        SyslogRecordEntity(
            event.id,
            event.puid,
            event.createdDateTime,
            event.appVersion,
            event.title,
            event.connectionStatus,
            SyslogRecordEntity.Type.EVENT,
            errorCode = null,
            systemMessage = null,
            requestId = null,
            params = event.params
        )

    private fun toEventDomainModel(entity: SyslogRecordEntity): SyslogRecord.Event =
        SyslogRecord.Event(
            entity.id,
            entity.puid,
            entity.createdDateTime,
            entity.appVersion,
            entity.title,
            entity.connectionStatus,
            entity.params
        )

    private companion object {

        // Names the table whose invalidations drive the reloads in recordsUpdates.
        const val TABLE_NAME = "syslog"
    }
}
