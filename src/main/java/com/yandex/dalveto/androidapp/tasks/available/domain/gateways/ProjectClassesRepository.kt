package com.yandex.dalveto.androidapp.tasks.available.domain.gateways

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import wf.b_2
import wf.t_2

interface ProjectClassesRepository {

    fun projectClasses(): t_2<List<ProjectClassTag.TagClass>>

    /**
     * save and replace share a signature, so picking the wrong one still compiles.
     */
    fun save(projectClasses: List<ProjectClassTag.TagClass>): b_2

    fun replace(projectClasses: List<ProjectClassTag.TagClass>): b_2
}
