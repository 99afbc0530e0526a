package com.yandex.dalveto.androidapp.complains.domain.entities

import java.time.Instant

import androidx.collection.LongSparseArray

/**
 * Mutable so the interactor can add and prune show instants in place.
 */
data class CachedComplaints(
    val complaintShowsForProject: LongSparseArray<MutableSet<Instant>>, // mapping from projectID to instants when complaint dialog was shown
    var lastShownComplaintTimestamp: Instant?
)
