/*
 * Holds the latest CachedComplaints in one field, shared by the reactive getter and setter.
 */
package com.yandex.dalveto.androidapp.complains.data

import com.yandex.dalveto.androidapp.complains.domain.entities.CachedComplaints
import com.yandex.dalveto.androidapp.complains.domain.gateways.InMemoryComplaintsHistoryRepository
import io.reactivex.Completable
import io.reactivex.Maybe

class InMemoryComplaintsHistoryRepositoryImpl : InMemoryComplaintsHistoryRepository {

    /**
     * Volatile so that a value written inside updateComplaints on one thread is seen by
     * getCachedComplaints on another.
     */
    @Volatile
    private var cachedComplaints: CachedComplaints? = null

    /**
     * Maybe.fromCallable completes empty, with no value, while nothing has been stored yet.
     */
    override fun getCachedComplaints() = Maybe.fromCallable<CachedComplaints> {
        cachedComplaints
    }

    /**
     * The field is replaced only when the returned Completable is subscribed.
     */
    override fun updateComplaints(complaints: CachedComplaints) = Completable.fromAction {
        this@InMemoryComplaintsHistoryRepositoryImpl.cachedComplaints = complaints
    }
}
