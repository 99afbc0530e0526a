/*
 * Data operations behind task creation: creating an assignment in a pool, reading a project's
 * assignment counts and quota, and reporting retention events. The first three return RxJava
 * Single values.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.AssignmentsCount
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.retention.RetentionEvent
import io.reactivex.Single

interface CreateTaskModel {
    fun createAssignment(pool: TaskSuitePool, taskSuiteId: String?, reservation: Boolean): Single<AssignmentData>

    fun loadAssignmentsCount(projectId: Long): Single<AssignmentsCount>

    fun updateProjectQuota(projectId: Long): Single<Optional<Int>>

    fun reportRetentionEvent(retentionEvent: RetentionEvent)
}
