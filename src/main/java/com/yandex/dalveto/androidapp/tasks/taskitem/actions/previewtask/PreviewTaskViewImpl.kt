/*
 * Opens TaskPreviewActivity for a preview request by packing the arguments into the activity's
 * input object and starting the activity from the held Context.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask

import android.content.Context

import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity

class PreviewTaskViewImpl(private val context: Context) : PreviewTaskView {
    override fun showTaskPreview(
        projectId: Long,
        poolIds: Collection<Long>,
        assignmentId: String?,
        showControls: Boolean,
        previewType: PreviewType
    ) {
        // The builder collects all five values, and assignmentId is passed as given, including
        // null.
        val input = TaskPreviewActivity.inputBuilder()
            .showControls(showControls)
            .previewType(previewType)
            .projectId(projectId)
            .poolIds(poolIds)
            .assignmentId(assignmentId)
            .build()
        // The activity builds its own start intent from the finished input.
        val intent =
            TaskPreviewActivity.getStartIntent(context, input)

        context.startActivity(intent)
    }
}
