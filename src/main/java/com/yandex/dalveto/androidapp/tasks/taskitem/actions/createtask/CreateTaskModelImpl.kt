package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import android.content.Context
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import va.a_2
import va.e_2
import wf.c0_2

/**
 * Thin adapter: the three Rx methods forward their arguments unchanged to TaskSuitePoolsManager
 * and add no caching, retries or threading.
 */
class CreateTaskModelImpl(
        private val context: Context,
        private val taskSuitePoolsManager: TaskSuitePoolsManager
) : CreateTaskModel {

    override fun createAssignment(pool: TaskSuitePool, taskSuiteId: String?, reservation: Boolean): c0_2<*> =
            taskSuitePoolsManager.createAssignment(pool, taskSuiteId, reservation)

    override fun loadAssignmentsCount(projectId: Long): c0_2<*> {
        return taskSuitePoolsManager.loadAssignmentsCount(projectId)
    }

    override fun updateProjectQuota(projectId: Long): c0_2<*> {
        return taskSuitePoolsManager.fetchProjectQuotaRx(projectId)
    }

    /**
     * Every report uses the context given at construction.
     */
    override fun reportRetentionEvent(retentionEvent: a_2) {
        e_2.a.b(context).b(retentionEvent)
    }
}
