/*
 * Decides whether a project's complaint dialog should appear on exit, and records when it was
 * shown. Both paths read a CachedComplaints object from the in-memory repository. When that Maybe
 * is empty, shouldShowComplaintDialogOnExit rebuilds the cache from durable history, stores it,
 * and then applies a global cooldown followed by a per-project one. saveDialogShown changes the
 * cached object in place, writes it back, and then appends the show to durable history.
 */
package com.yandex.dalveto.androidapp.complains.domain.interactors

import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfig
import com.yandex.dalveto.androidapp.complains.domain.entities.CachedComplaints
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile
import com.yandex.dalveto.androidapp.complains.domain.gateways.ComplaintsTilesRepository
import com.yandex.dalveto.androidapp.complains.domain.gateways.InMemoryComplaintsHistoryRepository
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider

import java.time.Instant

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

import androidx.collection.LongSparseArray

internal class RequesterComplaintsInteractorImpl(
    private val complaintsTilesRepository: ComplaintsTilesRepository,
    private val complaintsHistoryRepository: RequesterComplaintsHistoryRepository,
    private val inMemoryComplaintsHistoryRepository: InMemoryComplaintsHistoryRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val config: RequesterComplaintsConfig
) : RequesterComplaintsInteractor {
    override fun complaintsTilesUpdates(): Observable<List<ComplaintTile>> {
        return complaintsTilesRepository.complainsTilesUpdates()
    }

    /**
     * If the cache is empty, the flatMapCompletable block never runs, so nothing is cached, but
     * andThen still writes the durable record. The andThen argument is built when this method is
     * called, so that record's timestamp is read at call time, not at subscription.
     */
    override fun saveDialogShown(projectId: Long): Completable {
        return inMemoryComplaintsHistoryRepository.getCachedComplaints()
            .flatMapCompletable { cachedComplaints: CachedComplaints ->
                    val now = dateTimeProvider.nowInstant()

                    // getOrPut creates the project's set on its first show. mutableSetOf gives a
                    // LinkedHashSet, so shows keep insertion order, and the pruning loop below
                    // depends on that order.
                    cachedComplaints.complaintShowsForProject
                        .getOrPut(projectId) { mutableSetOf() }
                        .add(now)
                    cachedComplaints.lastShownComplaintTimestamp = now

                    inMemoryComplaintsHistoryRepository.updateComplaints(cachedComplaints)
            }
            .andThen(complaintsHistoryRepository.addShownComplaint(projectId, dateTimeProvider.nowInstant()))
    }

    override fun shouldShowComplaintDialogOnExit(projectId: Long): Single<Boolean> {
        val cachedComplaintsSource = inMemoryComplaintsHistoryRepository
            .getCachedComplaints()
            .switchIfEmpty(Single.defer {
                val minAllowedTimestamp = dateTimeProvider.nowInstant().minus(config.recentForProjectDialogLifespan)
                complaintsHistoryRepository
                    .getComplaintsAndTruncateOldOnes(minAllowedTimestamp)
                    .flatMap {
                        it.toCachedComplaints().run {
                            inMemoryComplaintsHistoryRepository.updateComplaints(this).toSingleDefault(this)
                        }
                    }
            })
        return cachedComplaintsSource.map {
            val lastShownComplaintTimestamp = it.lastShownComplaintTimestamp
            // Global cooldown: a dialog shown strictly after now minus recentGlobalDialogLifespan
            // suppresses every project. A null timestamp, as after an empty history, skips this
            // check.
            if (lastShownComplaintTimestamp != null &&
                lastShownComplaintTimestamp.isAfter(dateTimeProvider.nowInstant().minus(config.recentGlobalDialogLifespan))
            ) {
                return@map false
            }

            val minAllowedTimestamp = dateTimeProvider.nowInstant().minus(config.recentForProjectDialogLifespan)
            val projectComplaintsShows = it.complaintShowsForProject.get(projectId)

            // Example: with a 7-day lifespan and now at day 10, the minimum is day 3. Shows [day
            // 1, day 5] drop day 1, stop at day 5 and return false. Shows [day 1] leave the set
            // empty, so the key is removed and the result is true. Pruning edits the cached set in
            // place and never calls updateComplaints.
            val result = if (!projectComplaintsShows.isNullOrEmpty()) {
                // drops outdated shows until the first recent one is met
                val iterator = projectComplaintsShows.iterator()
                var hasRecentShow = false
                while (iterator.hasNext()) {
                    if (!iterator.next().isBefore(minAllowedTimestamp)) {
                        hasRecentShow = true
                        break
                    }
                    iterator.remove()
                }

                if (projectComplaintsShows.isEmpty()) {
                    it.complaintShowsForProject.remove(projectId)
                }

                !hasRecentShow
            } else {
                true
            }
            return@map result
        }
    }

    /**
     * Groups records by project and keeps the latest timestamp across all records. An empty list
     * gives an empty map and a null timestamp, so every project passes both checks.
     */
    private fun List<ComplaintEntity>.toCachedComplaints(): CachedComplaints {
        var maxInstant: Instant? = null
        val complaintShows = LongSparseArray<MutableSet<Instant>>()

        this.forEach {
            complaintShows
                .getOrPut(it.projectId) { mutableSetOf() }
                .add(it.shownTimestamp)

            if (maxInstant == null || it.shownTimestamp.isAfter(maxInstant)) {
                maxInstant = it.shownTimestamp
            }
        }

        return CachedComplaints(
            complaintShowsForProject = complaintShows,
            lastShownComplaintTimestamp = maxInstant
        )
    }
}
