/*
 * Declares the entry point a task item calls to open a preview of a project's pools and
 * assignment.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask

import com.yandex.dalveto.androidapp.task.preview.view.PreviewType

interface PreviewTaskAction {
    fun onPreviewTask(
        projectId: Long,
        poolIds: Collection<Long>,
        assignmentId: String?,
        showControls: Boolean,
        previewType: PreviewType
    )
}
