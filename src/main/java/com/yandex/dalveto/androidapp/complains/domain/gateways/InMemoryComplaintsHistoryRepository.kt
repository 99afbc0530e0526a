/*
 * Holds one CachedComplaints object. getCachedComplaints may complete empty, and the interactor
 * treats that as a cache that has not been filled yet.
 */
package com.yandex.dalveto.androidapp.complains.domain.gateways

import com.yandex.dalveto.androidapp.complains.domain.entities.CachedComplaints

import io.reactivex.Completable
import io.reactivex.Maybe

interface InMemoryComplaintsHistoryRepository {
    fun getCachedComplaints(): Maybe<CachedComplaints>
    fun updateComplaints(complaints: CachedComplaints): Completable
}
