/*
 * Declares the storage contract for LocalConfig entries. Writes return a Completable, one-off
 * reads return Optional snapshots, and Observable streams emit the full list, a list filtered by
 * type, or a single entry's Optional after updates.
 */
package com.yandex.dalveto.androidapp.developer_options.domain.gateways

import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface LocalConfigRepository {
    fun save(config: LocalConfig): Completable
    fun delete(id: String): Completable

    fun getLocalConfigs(): Optional<List<LocalConfig>>
    fun getLocalConfigsFor(type: LocalConfig.Type): Optional<List<LocalConfig>>
    fun getLocalConfigsFor(id: String): Optional<LocalConfig>
    fun localConfigsUpdates(): Observable<List<LocalConfig>>
    fun localConfigsUpdates(type: LocalConfig.Type): Observable<List<LocalConfig>>
    fun localConfigUpdates(id: String): Observable<Optional<LocalConfig>>
}
