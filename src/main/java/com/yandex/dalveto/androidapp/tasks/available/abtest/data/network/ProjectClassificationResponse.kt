package com.yandex.dalveto.androidapp.tasks.available.abtest.data.network

import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory

/**
 * Response with list of project categories
 */
internal data class ProjectClassificationResponse(
    val categories: List<ClassificationCategory> = emptyList(),
    val projectCategories: Map<Long, List<String>> = emptyMap()
)
