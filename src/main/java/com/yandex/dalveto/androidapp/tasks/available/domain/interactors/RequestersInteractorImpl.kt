/*
 * Keeps the stored requesters limited to those the filters select, while reads and save pass
 * straight to the requesters repository. replace pairs the first requester list with the first
 * filters, keeps stored entries whose id is selected, intersects the caller's list with that
 * result and stores it.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import io.reactivex.functions.BiFunction
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableFilters
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.RequestersRepository
import io.reactivex.Completable
import io.reactivex.Observable

internal class RequestersInteractorImpl(
    private val requestersRepository: RequestersRepository,
    private val filtersRepository: AvailableFiltersRepository
) : RequestersInteractor {

    /**
     * If either stream completes without emitting, firstOrError fails the Completable with
     * NoSuchElementException and nothing is stored.
     */
    override fun replace(requesters: List<LightweightRequesterInfo>): Completable {
        // pairs requesters with filters and keeps only the selected requesters
        return Observable.zip(
            requestersRepository.getRequestersUpdates(),
            filtersRepository.getFiltersUpdates(),
            BiFunction { requestersList: List<LightweightRequesterInfo>, filters: AvailableFilters ->
                val selectedIds = filters.selectedRequesterIds.toSet()
                requestersList.filter {
                    it.id in selectedIds
                }
            }
        )
            .firstOrError()
            .map { selectedRequesters -> requesters.intersect(selectedRequesters).toList() }
            .flatMapCompletable(requestersRepository::replace)
    }

    /**
     * Only the current list is read; later updates are ignored.
     */
    override fun requesters() = requestersRepository.getRequestersUpdates().firstOrError()

    override fun save(requesters: List<LightweightRequesterInfo>) =
        requestersRepository.save(requesters)
}
