/*
 * Declares a stream of project class tags plus two Completable operations, save and replace, that
 * each take a list of them.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import io.reactivex.Completable
import io.reactivex.Observable

interface ProjectClassesInteractor {
    fun projectClasses(): Observable<List<ProjectClassTag.TagClass>>

    fun save(projectClasses: List<ProjectClassTag.TagClass>): Completable

    fun replace(projectClasses: List<ProjectClassTag.TagClass>): Completable
}
