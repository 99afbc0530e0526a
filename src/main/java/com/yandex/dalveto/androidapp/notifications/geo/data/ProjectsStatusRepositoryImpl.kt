/*
 * Exposes stored project statuses through RxJava by wrapping each ProjectsDao call in a deferred
 * Completable or Single. Every stream subscribes on the io scheduler, so the DAO work runs off the
 * caller's thread and only once something subscribes. The DAO is the only state the class holds.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ProjectsStatusRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProjectsStatusRepositoryImpl(
        private val projectsDao: ProjectsDao
) : ProjectsStatusRepository {

    override fun addProject(project: ProjectsStatusData): Completable {
        return Completable.fromCallable { projectsDao.insertOrReplace(project) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * The ids to delete and the rows to insert are passed together in one DAO call instead of two
     * separate streams.
     */
    override fun updateProjects(projectIdsToDelete: List<Long>, projectsToInsert: List<ProjectsStatusData>): Completable {
        return Completable.fromCallable { projectsDao.deleteAndReplace(projectIdsToDelete, projectsToInsert) }
                .subscribeOn(Schedulers.io())
    }

    override fun removeByProjectId(prijectId: Long): Completable {
        return Completable.fromCallable { projectsDao.deleteById(prijectId) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Runs the same status query as getIgnoredProjectIds, differing only in the ProjectStatus
     * value passed.
     */
    override fun getBookmarkedProjectIds(): Single<List<Long>> {
        return Single.fromCallable {
            projectsDao.selectProjectIdsByStatus(ProjectStatus.BOOKMARKED)
        }.subscribeOn(Schedulers.io())
    }

    override fun getIgnoredProjectIds(): Single<List<Long>> {
        return Single.fromCallable {
            projectsDao.selectProjectIdsByStatus(ProjectStatus.IGNORED)
        }.subscribeOn(Schedulers.io())
    }
}
