/*
 * Persists VerificationInfo as a VerificationInfoEntity row, using the persistence-layer
 * VerificationInfoConverter in both directions, and streams it as Optional values. As in the
 * status repository, only the first init call takes effect. It must happen before
 * verificationInfoUpdates, or the lateinit tracker throws.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import invalidation.observeTable

import com.yandex.dalveto.androidapp.fiscal.data.persistence.converters.VerificationInfoConverter
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.VerificationInfoRepository

import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class RoomVerificationInfoRepository : VerificationInfoRepository {

    private lateinit var invalidationTracker: InvalidationTracker
    private var initialized = false

    /**
     * Serialisation runs inside fromAction, so a converter exception arrives as the Completable's
     * onError rather than being thrown to the caller.
     */
    override fun save(info: VerificationInfo): Completable =
        Completable.fromAction { insertOrReplace(info.run(VerificationInfoConverter::serialize)) }.subscribeOn(Schedulers.io())

    override fun verificationInfoUpdates(): Observable<Optional<VerificationInfo>> =
        invalidationTracker.observeTable(VerificationInfoEntity.TABLE_NAME)
            .observeOn(Schedulers.io())
            .map {
                // A missing row becomes an empty Optional, because RxJava forbids null emissions.
                // There is no distinctUntilChanged here, so every table invalidation emits again,
                // even when the stored info is unchanged.
                selectById(VerificationInfoEntity.STABLE_ID)
                    ?.run(VerificationInfoConverter::deserialize)
                    .toOptional()
            }

    fun init(invalidationTracker: InvalidationTracker) {
        if (initialized) return else initialized = true
        this.invalidationTracker = invalidationTracker
    }

    /**
     * The table name is interpolated from a compile-time constant, which Kotlin allows inside an
     * annotation argument.
     */
    @Query(
        """
        SELECT * FROM ${VerificationInfoEntity.TABLE_NAME}
        WHERE id = :id
        """,
    )
    abstract fun selectById(id: Long): VerificationInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(entity: VerificationInfoEntity)
}
