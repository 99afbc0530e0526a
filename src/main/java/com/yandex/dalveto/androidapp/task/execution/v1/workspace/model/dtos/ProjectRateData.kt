package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

/**
 * Данные о проекте, по которому нужно показать форму оценки и оценку проекта
 *
 * @param pool пул проектов
 * @param isSuggestToRate нужно ли предлагать оценить проект
 */

data class ProjectRateData(
    val pool: TaskSuitePool,
    val isSuggestToRate: Boolean,
)
