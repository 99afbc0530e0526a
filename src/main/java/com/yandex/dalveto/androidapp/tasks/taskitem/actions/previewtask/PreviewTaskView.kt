/*
 * Declares the view-side call that actually displays a task preview, with the same parameters as
 * the action.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask

import com.yandex.dalveto.androidapp.task.preview.view.PreviewType

interface PreviewTaskView {
    fun showTaskPreview(
            projectId: Long,
            poolIds: Collection<Long>,
            assignmentId: String?,
            showControls: Boolean,
            previewType: PreviewType
    )
}
