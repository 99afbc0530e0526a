/*
 * Declares reactive operations on requester lists: one reads the list as a Single, and replace and
 * save each write a list as a Completable.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import io.reactivex.Completable
import io.reactivex.Single

interface RequestersInteractor {

    fun requesters(): Single<List<LightweightRequesterInfo>>

    fun replace(requesters: List<LightweightRequesterInfo>): Completable

    fun save(requesters: List<LightweightRequesterInfo>): Completable
}
