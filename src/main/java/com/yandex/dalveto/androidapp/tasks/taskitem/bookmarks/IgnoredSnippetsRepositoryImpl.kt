/*
 * Keeps recorded ids only in memory, in a set backed by ConcurrentHashMap, so calls from several
 * threads need no extra locking. clear empties it.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class IgnoredSnippetsRepositoryImpl : IgnoredSnippetsRepository {

    private val ignoredHintsIds = Collections.newSetFromMap<String>(ConcurrentHashMap())

    override fun clear() {
        ignoredHintsIds.clear()
    }

    override fun isHint(id: String): Boolean {
        return ignoredHintsIds.contains(id)
    }

    /**
     * Saving the same id twice still leaves a single entry.
     */
    override fun save(id: String) {
        ignoredHintsIds.add(id)
    }
}
