/*
 * Forwards every preview request unchanged to the injected PreviewTaskView, so this action keeps
 * no state and adds no checks.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask

import com.yandex.dalveto.androidapp.task.preview.view.PreviewType

class PreviewTaskActionImpl(
    private val view: PreviewTaskView
) : PreviewTaskAction {

    override fun onPreviewTask(
        projectId: Long,
        poolIds: Collection<Long>,
        assignmentId: String?,
        showControls: Boolean,
        previewType: PreviewType
    ) {
        // The arguments pass through in the same order, and a null assignmentId reaches the view
        // as null.
        view.showTaskPreview(projectId, poolIds, assignmentId, showControls, previewType)
    }
}
