package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import va.a_2
import wf.c0_2

interface CreateTaskModel {
    /**
     * taskSuiteId may be null; CreateTaskModelImpl passes it on unchanged.
     */
    fun createAssignment(pool: TaskSuitePool, taskSuiteId: String?, reservation: Boolean): c0_2<*>

    fun loadAssignmentsCount(projectId: Long): c0_2<*>

    fun updateProjectQuota(projectId: Long): c0_2<*>

    fun reportRetentionEvent(retentionEvent: a_2)
}
