package com.yandex.dalveto.androidapp.auth.migration

import wf.b_2
import wf.c0_2

import wg.a_2

abstract class RoomLoginMetadataRepository : LoginMetadataRepository {

    protected abstract fun insert(loginMetadata: LoginMetadata)

    protected abstract fun truncate(limit: Int): Int

    protected abstract fun selectAll(): List<LoginMetadata>

    protected abstract fun selectByPuid(puid: String): LoginMetadata?

    protected open fun insertAndTruncate(loginMetadata: LoginMetadata) {
        insert(loginMetadata)
        // Truncation runs after the insert, so the limit counts the new row too.
        truncate(MAX_ROWS_COUNT)
    }

    private fun innerSave(loginMetadata: LoginMetadata) {
        // The stored row for this puid is merged in, so fields absent from the new metadata keep
        // their earlier values.
        val metadataToSave = loginMetadata.merge(selectByPuid(loginMetadata.puid))
        insertAndTruncate(metadataToSave)
    }

    override fun save(loginMetadata: LoginMetadata): b_2 {
        return b_2.G { innerSave(loginMetadata) }.S(a_2.c())
    }

    override fun logins(): c0_2<List<LoginMetadata>> {
        return c0_2.fromCallable<List<LoginMetadata>> { selectAll() }.subscribeOn(a_2.c())
    }

    companion object {
        private const val MAX_ROWS_COUNT = 3
    }
}
