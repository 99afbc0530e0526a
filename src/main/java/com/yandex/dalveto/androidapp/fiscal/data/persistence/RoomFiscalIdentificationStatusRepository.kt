/*
 * Stores a FiscalIdentificationStatus in a Room table and exposes it as an RxJava stream. Room
 * generates the bodies of the abstract query and insert methods. init must run before
 * identificationStatusUpdates, or reading the lateinit tracker throws
 * UninitializedPropertyAccessException. save writes through insertOrReplace, changing the table
 * that the update stream observes.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import invalidation.observeTable

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalIdentificationStatusRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class RoomFiscalIdentificationStatusRepository : FiscalIdentificationStatusRepository {

    private lateinit var invalidationTracker: InvalidationTracker
    private var isInitialized = false

    fun init(invalidationTracker: InvalidationTracker) {
        // Repeat calls are ignored, so the tracker from the first call stays in use.
        if (isInitialized) return
        isInitialized = true
        this.invalidationTracker = invalidationTracker
    }

    // Re-reads the stored status on every table change, falling back to EMPTY when nothing is stored.
    override fun identificationStatusUpdates(): Observable<FiscalIdentificationStatus> =
        invalidationTracker.observeTable("fiscal_identification_status")
            .observeOn(Schedulers.io())
            .map {
                // Only the row with id 1 is ever read. distinctUntilChanged then drops re-reads
                // that are equal by equals, such as after saving an identical status.
                selectById(1L) ?: FiscalIdentificationStatus.EMPTY
            }
            .distinctUntilChanged()

    /**
     * The insert runs only when the Completable is subscribed, and it runs on the io scheduler.
     */
    override fun save(status: FiscalIdentificationStatus): Completable =
        Completable.fromAction { insertOrReplace(status) }.subscribeOn(Schedulers.io())

    @Query(
        """
        SELECT * FROM fiscal_identification_status
        WHERE id = :id
    """,
    )
    /**
     * Returns null when no row has the id, which the stream turns into EMPTY.
     */
    abstract fun selectById(id: Long): FiscalIdentificationStatus?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(status: FiscalIdentificationStatus)
}
