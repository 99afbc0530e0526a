/*
 * Bridges project-class storage and the available filters: reads and save go straight to the
 * classes repository, while replace narrows its input to classes the filters currently select
 * before storing them.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag.TagClass
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.ProjectClassesRepository
import io.reactivex.Completable

internal class ProjectClassesInteractorImpl(
    private val classesRepository: ProjectClassesRepository,
    private val filtersRepository: AvailableFiltersRepository
) : ProjectClassesInteractor {

    override fun projectClasses() = classesRepository.projectClasses()

    override fun replace(projectClasses: List<TagClass>): Completable =
        filtersRepository.getFiltersUpdates()
            // first emitted filters only
            .firstOrError()
            .map { filters -> projectClasses.intersect(filters.selectedProjectClasses).toList() }
            .flatMapCompletable(classesRepository::replace)

    override fun save(projectClasses: List<TagClass>): Completable =
        classesRepository.save(projectClasses)
}
