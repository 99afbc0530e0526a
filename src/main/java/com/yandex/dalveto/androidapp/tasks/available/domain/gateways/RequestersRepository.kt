/*
 * Storage contract for lightweight requester info. It exposes updates as an observable list, and
 * its save and replace calls return Completable, so callers must subscribe for the write to
 * happen.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import io.reactivex.Completable
import io.reactivex.Observable

interface RequestersRepository {

    fun getRequestersUpdates(): Observable<List<LightweightRequesterInfo>>

    fun save(requesters: List<LightweightRequesterInfo>): Completable

    fun replace(requesters: List<LightweightRequesterInfo>): Completable
}
