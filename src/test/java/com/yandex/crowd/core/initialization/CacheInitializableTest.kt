package com.yandex.crowd.core.initialization

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheInitializableTest {

    private class Cache(
        private val onDisk: Single<String>,
        private val status: CacheStatus
    ) : CacheInitializable<String>() {

        val inMemory = mutableListOf<String>()
        var downloads = 0

        override fun loadExistingDiskCache(): Single<String> = onDisk

        override fun downloadAndSaveCacheToDisk(): Single<String> = Single.fromCallable {
            downloads++
            "downloaded"
        }

        override fun getCacheStatuses(item: String): Single<Set<CacheStatus>> = Single.just(setOf(status))

        override fun saveCacheToMemory(item: String) {
            inMemory += item
        }
    }

    @Test
    fun aStaleCacheOnDiskIsUsedWithoutDownload() {
        val cache = Cache(Single.just("on disk"), CacheInitializable.CacheStatus.STALE)

        cache.checkCache(Single.just(true)).test().assertValue(InitializationStatus.AVAILABLE)

        assertEquals(listOf("on disk"), cache.inMemory)
        assertEquals(0, cache.downloads)
    }

    @Test
    fun anAbsentOrUnreadableCacheIsDownloadedWhenOnline() {
        val absent = Cache(Single.just(""), CacheInitializable.CacheStatus.ABSENT)
        val unreadable = Cache(Single.error(NoSuchElementException()), CacheInitializable.CacheStatus.FRESH)

        for (cache in listOf(absent, unreadable)) {
            cache.checkCache(Single.just(true)).test().assertValue(InitializationStatus.AVAILABLE)
            assertEquals(listOf("downloaded"), cache.inMemory)
        }
    }

    @Test
    fun anAbsentCacheIsUnrecoverableOffline() {
        val cache = Cache(Single.just(""), CacheInitializable.CacheStatus.ABSENT)

        cache.checkCache(Single.just(false)).test().assertValue(InitializationStatus.UNRECOVERABLY_ABSCENT)

        assertEquals(0, cache.downloads)
    }
}
