package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.retention.RetentionEvent
import io.reactivex.Single

interface CreateTaskModel {
    /**
     * taskSuiteId may be null; CreateTaskModelImpl passes it on unchanged.
     */
    fun createAssignment(pool: TaskSuitePool, taskSuiteId: String?, reservation: Boolean): Single<*>

    fun loadAssignmentsCount(projectId: Long): Single<*>

    fun updateProjectQuota(projectId: Long): Single<*>

    fun reportRetentionEvent(retentionEvent: RetentionEvent)
}
