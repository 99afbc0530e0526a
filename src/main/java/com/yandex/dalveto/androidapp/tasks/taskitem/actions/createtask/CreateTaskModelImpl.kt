/*
 * Implements the task-creation model by delegating assignment creation, assignment counts and
 * quota fetches to TaskSuitePoolsManager. Retention events go to the tracker obtained for the
 * stored context. Beyond these two references the class holds no state, so each call goes straight
 * through to the manager or tracker.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import android.content.Context
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.task.AssignmentsCount
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.retention.RetentionEvent
import com.yandex.dalveto.androidapp.retention.RetentionTrackerProvider
import io.reactivex.Single

class CreateTaskModelImpl(
        private val context: Context,
        private val taskSuitePoolsManager: TaskSuitePoolsManager
) : CreateTaskModel {

    override fun createAssignment(pool: TaskSuitePool, taskSuiteId: String?, reservation: Boolean): Single<AssignmentData> =
            taskSuitePoolsManager.createAssignment(pool, taskSuiteId, reservation)

    override fun loadAssignmentsCount(projectId: Long): Single<AssignmentsCount> {
        return taskSuitePoolsManager.loadAssignmentsCount(projectId)
    }

    override fun updateProjectQuota(projectId: Long): Single<Optional<Int>> {
        // The quota is fetched and handed back, and this class keeps no copy of it.
        return taskSuitePoolsManager.fetchProjectQuotaRx(projectId)
    }

    override fun reportRetentionEvent(retentionEvent: RetentionEvent) {
        // The tracker is looked up again on every call rather than cached.
        RetentionTrackerProvider.getRetentionTracker(context).report(retentionEvent)
    }
}
