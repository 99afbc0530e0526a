package com.yandex.dalveto.androidapp.storage.v2.projects

import io.reactivex.Completable
import io.reactivex.Single

/**
 * wasProjectShown reflects only shows that were saved and not yet truncated.
 */
interface ShownProjectRepository {

    /**
     * Save showing time of a project to the store.
     *
     * @param projectId id of the project that was shown
     * @param currentTimeMillis current time
     */
    fun saveProjectShown(projectId: Long, currentTimeMillis: Long): Completable

    /**
     * Returns whether the project was shown or not.
     *
     * @param projectId id of the project
     */
    fun wasProjectShown(projectId: Long): Single<Boolean>
}
