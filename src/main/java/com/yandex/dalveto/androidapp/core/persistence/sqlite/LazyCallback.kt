/*
 * Creates a SQLite open-helper callback on the first request and returns that same instance
 * afterwards, so every caller shares one callback.
 */
package com.yandex.dalveto.androidapp.core.persistence.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper as SqlOpenHelper

internal class LazyCallback<T : SqlOpenHelper.Callback>(private val supplier: (Int) -> T) {

    private var instance: T? = null

    private fun checkVersion(version: Int) {
        val existingVersion = instance?.version

        if (existingVersion != null && existingVersion != version) {
            throw IllegalStateException("Get called multiple times with different versions, expected <$existingVersion> but was <$version>")
        }
    }

    /**
     * The version is checked before the cache is read: after get(2), a call to get(3) throws and
     * the supplier is not called again, while get(2) returns the cached callback.
     */
    fun get(version: Int): T {
        checkVersion(version)

        var instance = instance
        if (instance == null) {
            instance = supplier(version)
            this.instance = instance
        }

        return instance
    }
}
