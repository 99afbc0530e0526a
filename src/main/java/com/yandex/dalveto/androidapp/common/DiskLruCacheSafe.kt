/*
 * Lets any string key reach a disk LRU cache by mapping keys the cache would reject.
 */
package com.yandex.dalveto.androidapp.common

import java.io.IOException
import java.util.regex.Pattern

import com.jakewharton.disklrucache.DiskLruCache

class DiskLruCacheSafe(
    private val diskLruCache: DiskLruCache
) {
    @Throws(IOException::class)
    fun edit(key: String): DiskLruCache.Editor? {
        return diskLruCache.edit(encodeIllegalKey(key))
    }

    @Throws(IOException::class)
    operator fun get(key: String): DiskLruCache.Snapshot? {
        return diskLruCache.get(encodeIllegalKey(key))
    }

    // Keys the cache would reject are replaced by their hash code.
    private fun encodeIllegalKey(key: String): String {
        val matches = DISK_LRU_CACHE_LEGAL_KEY_PATTERN.matcher(key).matches()
        return if (!matches) {
            // Digits with an optional minus sign always fit the legal pattern.
            key.hashCode().toString()
        } else {
            key
        }
    }

    companion object {
        /**
         * Allows 1 to 64 lowercase letters, digits, underscores or hyphens, so "Key" fails on its
         * capital letter.
         */
        private val DISK_LRU_CACHE_LEGAL_KEY_PATTERN = Pattern.compile("[a-z0-9_-]{1,64}")
    }
}
