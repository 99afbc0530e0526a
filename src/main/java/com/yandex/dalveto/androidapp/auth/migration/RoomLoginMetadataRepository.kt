/*
 * Builds the repository on four storage primitives that a subclass supplies. Each save merges the
 * new record over the stored row with the same puid, inserts the result and then trims storage to
 * three rows.
 */
package com.yandex.dalveto.androidapp.auth.migration

import io.reactivex.Completable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

abstract class RoomLoginMetadataRepository : LoginMetadataRepository {

    protected abstract fun insert(loginMetadata: LoginMetadata)

    protected abstract fun truncate(limit: Int): Int

    protected abstract fun selectAll(): List<LoginMetadata>

    protected abstract fun selectByPuid(puid: String): LoginMetadata?

    protected open fun insertAndTruncate(loginMetadata: LoginMetadata) {
        insert(loginMetadata)
        // Trimming runs after the insert, so the new row is counted in the limit; the subclass
        // decides which rows are kept.
        truncate(MAX_ROWS_COUNT)
    }

    private fun innerSave(loginMetadata: LoginMetadata) {
        // The incoming record wins, and the stored one only fills gaps and adds auth types.
        val metadataToSave = loginMetadata.merge(selectByPuid(loginMetadata.puid))
        insertAndTruncate(metadataToSave)
    }

    override fun save(loginMetadata: LoginMetadata): Completable {
        // The work is deferred until subscription and runs on the io scheduler.
        return Completable.fromAction { innerSave(loginMetadata) }.subscribeOn(Schedulers.io())
    }

    override fun logins(): Single<List<LoginMetadata>> {
        return Single.fromCallable<List<LoginMetadata>> { selectAll() }.subscribeOn(Schedulers.io())
    }

    companion object {
        private const val MAX_ROWS_COUNT = 3
    }
}
