package com.yandex.dalveto.androidapp.complains.data

import com.yandex.dalveto.androidapp.complains.domain.entities.CachedComplaints
import com.yandex.dalveto.androidapp.complains.domain.gateways.InMemoryComplaintsHistoryRepository
import d0.d_2
import d0.j_2
import vg.c_2

class InMemoryComplaintsHistoryRepositoryImpl : InMemoryComplaintsHistoryRepository {

    /**
     * Volatile so a value stored by updateComplaints is seen by a later getCachedComplaints on
     * another thread. It stays null until the first update.
     */
    @Volatile
    private var cachedComplaints: CachedComplaints? = null

    override fun getCachedComplaints() = j_2.e(c_2.a) {
        cachedComplaints
    }

    override fun updateComplaints(complaints: CachedComplaints) = d0.c_2.b(d_2.a) {
        this@InMemoryComplaintsHistoryRepositoryImpl.cachedComplaints = complaints
    }
}
