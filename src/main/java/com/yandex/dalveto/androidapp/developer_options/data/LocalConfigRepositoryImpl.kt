/*
 * Serves local configs from a DAO. Writes go straight to the DAO on the io scheduler, while reads
 * come from a cache whose loader converts every DAO row into a domain model. A shared stream
 * driven by the tracker's "local_config" invalidations refreshes that cache and feeds the three
 * update streams, which narrow the list by id or by type and drop repeats. The synchronous getters
 * read the same cache without subscribing to anything.
 */
package com.yandex.dalveto.androidapp.developer_options.data

import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as InvalidationObservables
import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.utils.Optional
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.utils.RetryableCache

class LocalConfigRepositoryImpl(
        private val localConfigDao: LocalConfigDao,
        private val invalidationTracker: InvalidationTracker
) : LocalConfigRepository {

    /**
     * Holds the list produced by loadLocalConfig; both the synchronous getters and the
     * invalidation stream read through it.
     */
    private val localConfigsCache = RetryableCache(syncLoader = { loadLocalConfig() })

    // Reloads the configs whenever the local_config table is invalidated and replays the latest result
    private val localConfigsUpdates: Observable<Optional<List<LocalConfig>>> = InvalidationObservables.createObservable(invalidationTracker, "local_config")
            .observeOn(Schedulers.io())
            .map {
                // On each invalidation, discardActualValue runs before getValue, so the list
                // emitted here is read after the table change. autoConnect below keeps this chain
                // subscribed once the first caller arrives.
                localConfigsCache.discardActualValue()
                localConfigsCache.getValue().optValue
            }
            .replay(1)
            .autoConnect()

    override fun save(config: LocalConfig): Completable {
        // Nothing is converted or inserted until the returned Completable is subscribed; both
        // steps then run on the io scheduler.
        return Single.just(config)
                .map { LocalConfigConverter.convertToDataModel(it) }
                .doOnSuccess { localConfigDao.insert(it) }
                .ignoreElement()
                .subscribeOn(Schedulers.io())
    }

    override fun delete(id: String): Completable {
        return Completable.fromAction { localConfigDao.deleteById(id) }
                .subscribeOn(Schedulers.io())
    }

    override fun getLocalConfigs(): Optional<List<LocalConfig>> {
        return localConfigsCache.getValue().optValue
    }

    override fun localConfigUpdates(id: String): Observable<Optional<LocalConfig>> {
        return localConfigsUpdates
                .subscribeOn(Schedulers.io())
                .map { configsOptional -> configsOptional.map<LocalConfig> { it.findById(id) } }
                .distinctUntilChanged()
                .doOnNext {
                    Timber.d("localConfigsUpdates for id=$id: $it")
                }
    }

    override fun localConfigsUpdates(): Observable<List<LocalConfig>> {
        return localConfigsUpdates
                .subscribeOn(Schedulers.io())
                .map { it.orElse(emptyList()) }
                .distinctUntilChanged()
                .doOnNext {
                    Timber.d("localConfigsUpdates: $it")
                }
    }

    override fun localConfigsUpdates(type: LocalConfig.Type): Observable<List<LocalConfig>> {
        return localConfigsUpdates
                .subscribeOn(Schedulers.io())
                .map { it.orElse(emptyList()).filterBy(type) }
                .distinctUntilChanged()
                .doOnNext {
                    Timber.d("localConfigsUpdates for type=$type: $it")
                }
    }

    override fun getLocalConfigsFor(id: String): Optional<LocalConfig> {
        return getLocalConfigs().map { it.findById(id) }
    }

    override fun getLocalConfigsFor(type: LocalConfig.Type): Optional<List<LocalConfig>> {
        return getLocalConfigs().map { it.filterBy(type) }
    }

    /**
     * Converts every DAO row into a domain config, and it is the only loader the cache is given.
     */
    private fun loadLocalConfig(): List<LocalConfig> {
        Timber.d("loadLocalConfig")
        return localConfigDao.selectAll()
                .map { LocalConfigConverter.convertToDomainModel(it) }
                .also {
                    Timber.d("onLoadLocalConfig")
                }
    }
}
