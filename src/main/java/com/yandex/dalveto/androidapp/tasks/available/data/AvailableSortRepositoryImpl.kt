/*
 * Stores the chosen sort of available tasks as a single string under sort_type and streams it back
 * on change. save maps the enum to a fixed string constant, and the update stream rereads that
 * string on an I/O thread and maps it back. When nothing is saved, the stream falls back to
 * UNORDERED, the same value getDefaultSort returns.
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.core.persistence.RxAdapter

import androidx.core.content.edit

import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableSortPreferences
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.AvailableSort
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableSortRepository


import io.reactivex.Single
import io.reactivex.Observable

import io.reactivex.schedulers.Schedulers

class AvailableSortRepositoryImpl(private val prefs: AvailableSortPreferences) : AvailableSortRepository {

    override fun getDefaultSort(): Single<AvailableSort> {
        return Single.just(AvailableSort.UNORDERED)
    }

    override fun getSortUpdates(): Observable<AvailableSort> {
        return RxAdapter
                .createObservable(prefs.invalidationTracker, *AvailableSortPreferences.Key.values())
                .observeOn(Schedulers.io())
                .map { getInternal() }
                .distinctUntilChanged()
    }

    override fun save(sort: AvailableSort) {
        prefs.edit {
            putString("sort_type", convertToData(sort))
        }
    }

    private fun getInternal(): AvailableSort {
        val sortData = prefs.getString("sort_type", null)
        // An absent key gives UNORDERED. An unrecognized stored string makes convertToDomain
        // throw, and that exception reaches subscribers as an error.
        return sortData?.let { convertToDomain(it) } ?: AvailableSort.UNORDERED
    }

    /**
     * This when has no else branch, so a new AvailableSort entry fails to compile until it gets a
     * constant here; convertToDomain then needs the matching branch.
     */
    private fun convertToData(sort: AvailableSort) = when (sort) {
        AvailableSort.BY_PRICE -> PRICE
        AvailableSort.BY_RATING -> RATING
        AvailableSort.UNORDERED -> UNORDERED
        AvailableSort.BY_START_TIME -> NEWEST
        AvailableSort.BOOKMARKED_FIRST -> FAVORITES
        AvailableSort.ACTIVE_FIRST -> ACTIVE
    }

    private fun convertToDomain(value: String): AvailableSort = when (value) {
        PRICE -> AvailableSort.BY_PRICE
        RATING -> AvailableSort.BY_RATING
        UNORDERED -> AvailableSort.UNORDERED
        NEWEST -> AvailableSort.BY_START_TIME
        FAVORITES -> AvailableSort.BOOKMARKED_FIRST
        ACTIVE -> AvailableSort.ACTIVE_FIRST
        else -> throw IllegalArgumentException("Unsupported sort type: $value")
    }

    /**
     * The stored strings equal the current enum names but are fixed constants, so renaming an enum
     * entry does not change what is saved.
     */
    companion object {
        private const val UNORDERED = "UNORDERED"
        private const val PRICE = "BY_PRICE"
        private const val RATING = "BY_RATING"
        private const val FAVORITES = "BOOKMARKED_FIRST"
        private const val NEWEST = "BY_START_TIME"
        private const val ACTIVE = "ACTIVE_FIRST"
    }
}
