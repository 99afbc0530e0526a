/*
 * Exposes stored project classes as TagClass lists and writes them back as ProjectClassEntity rows
 * keyed by persistenceValue, leaving the actual select, insert and delete to a subclass through
 * three abstract methods. init must run before projectClasses is called, because it supplies the
 * tracker whose observable for the project_classes table drives each reread.
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.tasks.available.data.entities.ProjectClassEntity
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.ProjectClassesRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class RoomProjectClassesRepository : ProjectClassesRepository {

    private var isInitialized = false
    private lateinit var invalidationTracker: DataSourceInvalidationTracker

    /**
     * Only the first call takes effect; later trackers are ignored. Until it runs, reading
     * invalidationTracker throws UninitializedPropertyAccessException.
     */
    fun init(invalidationTracker: DataSourceInvalidationTracker) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        this.invalidationTracker = invalidationTracker
    }

    override fun projectClasses(): Observable<List<ProjectClassTag.TagClass>> {
        return RxAdapter.createObservable(invalidationTracker, "project_classes").observeOn(Schedulers.io()).map {
            // Stored ids that ofPersistenceValueOrNull cannot map are dropped instead of failing
            // the stream.
            selectAll().mapNotNull {
                ProjectClassTag.TagClass.ofPersistenceValueOrNull(it.id)
            }
        }.distinctUntilChanged()
    }

    override fun replace(projectClasses: List<ProjectClassTag.TagClass>): Completable {
        return Completable.fromAction {
            // Deleting values outside the new list and then inserting the list makes the stored
            // set equal to it.
            deleteWhereValueNotIn(projectClasses.map { it.persistenceValue })
            insertAll(projectClasses.map { ProjectClassEntity(it.persistenceValue) })
        }.subscribeOn(Schedulers.io())
    }

    override fun save(projectClasses: List<ProjectClassTag.TagClass>): Completable {
        return Completable.fromAction {
            insertAll(projectClasses.map { ProjectClassEntity(it.persistenceValue) })
        }.subscribeOn(Schedulers.io())
    }


    abstract fun selectAll(): List<ProjectClassEntity>

    abstract fun insertAll(projectClasses: List<ProjectClassEntity>)

    abstract fun deleteWhereValueNotIn(values: List<String>)

}
