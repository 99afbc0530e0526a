/*
 * Extends the resolver with yes/no checks built on a project's resolved values: whether it is a
 * map task, whether to pin it on a map, and whether it belongs to the map-training experiment.
 */
package com.yandex.dalveto.androidapp.resources.v2.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing

interface CommonTaskDerivedDataResolver : CommonTaskDataResolver {

    fun isMapTask(modelIssuingType: LightweightAssignmentIssuing.IssuingType, projectId: Long): Boolean

    fun shouldAddTaskPinToMap(modelIssuingType: LightweightAssignmentIssuing.IssuingType, projectId: Long): Boolean

    fun isSpecialMapTrainingTask(projectId: Long) : Boolean
}
