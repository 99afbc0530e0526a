/*
 * Storage contract for project class tags. It emits the current list as an observable stream, and
 * its save and replace calls return Completable, so callers must subscribe for the write to
 * happen.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import io.reactivex.Completable
import io.reactivex.Observable

interface ProjectClassesRepository {

    fun projectClasses(): Observable<List<ProjectClassTag.TagClass>>

    fun save(projectClasses: List<ProjectClassTag.TagClass>): Completable

    fun replace(projectClasses: List<ProjectClassTag.TagClass>): Completable
}
