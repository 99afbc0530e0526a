/*
 * Streams the stored categories as domain objects and writes domain lists back through the DAO.
 * Reads follow invalidation signals for the "categories" table, run on the IO scheduler and are
 * converted per row. Writes run on a scheduler the caller chooses.
 */
package com.yandex.dalveto.androidapp.achievements.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as InvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom
import io.reactivex.Flowable
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.achievements.data.converters.CategoryConverter
import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category
import com.yandex.dalveto.androidapp.achievements.domain.gateways.CategoriesRepository

public class CategoriesRepositoryImpl(
    private val categoryDao: CategoryDao,
    private val invalidationTracker: InvalidationTracker
) : CategoriesRepository {

    // Re-reads the table every time it is invalidated
    override fun getAll(): Flowable<List<Category>> {
        return RxRoom.createFlowable(invalidationTracker, "categories")
            .subscribeOn(Schedulers.io())
            .map { categoryDao.selectAll() }
            .map { it.map { CategoryConverter.convert(it) } }
            .distinctUntilChanged()
    }

    override fun replaceAll(categories: List<Category>, scheduler: Scheduler): Completable {
        // Nothing reaches the DAO until subscription, and a DAO exception arrives as onError.
        return Completable.fromAction { categoryDao.retainAllWithUpsert(categories.toEntities()) }
            .subscribeOn(scheduler)
    }

    override fun save(categories: List<Category>, scheduler: Scheduler): Completable {
        return Completable.fromAction { categoryDao.upsert(categories.toEntities()) }
            .subscribeOn(scheduler)
    }
}
