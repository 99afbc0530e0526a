package com.yandex.dalveto.androidapp.achievements.domain.gateways

import com.yandex.dalveto.androidapp.achievements.domain.entities.Category
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The achievement categories kept on the device.
 */
interface CategoriesRepository {

    /**
     * Emits all categories, and again after each change.
     */
    fun getAll(): Flowable<List<Category>>

    fun replaceAll(categories: List<Category>, scheduler: Scheduler = Schedulers.io()): Completable

    fun save(categories: List<Category>, scheduler: Scheduler = Schedulers.io()): Completable
}
