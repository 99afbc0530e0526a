/*
 * Converts between ProjectTag model objects and ProjectTagEntity rows in both directions, so the
 * repository only deals with whole lists.
 */
@file:JvmName("ProjectTagsRepositoryImplKt")

package com.yandex.dalveto.androidapp.storage.v2.tags

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTag
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags

/**
 * Every entity built here has id 0 and takes its projectId from the argument, not from the tag.
 */
private fun ProjectTag.toProjectTagEntity(projectId: Long): ProjectTagEntity {
    return ProjectTagEntity(
        id = 0,
        projectId = projectId,
        prefix = prefix,
        tagType = tagType,
        tagName = tagName
    )
}

/**
 * The id and projectId are discarded; only the three text fields go to ProjectTag.fromParams.
 */
internal fun ProjectTagEntity.toProjectTag(): ProjectTag {
    return ProjectTag.fromParams(
        prefix = prefix,
        tagType = tagType,
        tagName = tagName
    )
}

/**
 * Keeps the order of tags; an empty ProjectTags gives an empty list.
 */
internal fun ProjectTags.toEntityList(projectId: Long): List<ProjectTagEntity> {
    return tags.map { it.toProjectTagEntity(projectId) }
}
