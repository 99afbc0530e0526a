/*
 * Filter carrying the project class tags to match, always typed FilterType.PROJECT_CLASSES
 * whatever the collection holds.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.tasks.common.FilterType

data class FilterByProjectClasses(val classes: Collection<ProjectClassTag.TagClass>) : ActiveFilter(FilterType.PROJECT_CLASSES)
