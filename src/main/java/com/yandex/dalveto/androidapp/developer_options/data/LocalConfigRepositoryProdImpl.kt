/*
 * Implements the local config repository contract without any storage. Saves and deletes complete
 * at once and keep nothing. Lookups return an empty Optional, and each update stream emits one
 * empty value and then completes. As a result, callers never see a forced config from this
 * implementation.
 */
package com.yandex.dalveto.androidapp.developer_options.data

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable

class LocalConfigRepositoryProdImpl: LocalConfigRepository {

    override fun save(config: LocalConfig): Completable {
        return Completable.complete()
    }

    override fun getLocalConfigsFor(id: String): Optional<LocalConfig> {
        return Optional.empty()
    }

    override fun getLocalConfigs(): Optional<List<LocalConfig>> {
        return Optional.empty()
    }

    override fun localConfigUpdates(id: String): Observable<Optional<LocalConfig>> {
        // Observable.just emits exactly one item and then completes, so a subscriber gets a single
        // empty Optional and never a later change.
        return Observable.just(Optional.empty())
    }

    override fun localConfigsUpdates(): Observable<List<LocalConfig>> {
        return Observable.just(emptyList())
    }

    override fun getLocalConfigsFor(type: LocalConfig.Type): Optional<List<LocalConfig>> {
        return Optional.empty()
    }

    override fun localConfigsUpdates(type: LocalConfig.Type): Observable<List<LocalConfig>> {
        return Observable.just(emptyList())
    }

    override fun delete(id: String): Completable {
        return Completable.complete()
    }

}
