package com.yandex.dalveto.androidapp.complains.domain.gateways

import com.yandex.dalveto.androidapp.complains.domain.entities.CachedComplaints

import wf.b_2
import wf.l_2

interface InMemoryComplaintsHistoryRepository {
    fun getCachedComplaints(): l_2<CachedComplaints>
    /**
     * Called after each in-place change so that the cache holds the latest shows.
     */
    fun updateComplaints(complaints: CachedComplaints): b_2
}
