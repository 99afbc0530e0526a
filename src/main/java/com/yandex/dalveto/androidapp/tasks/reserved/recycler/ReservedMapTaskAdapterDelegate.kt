/*
 * Adapter delegate for reserved tasks whose group is a map task. The base class matches and binds
 * these items; this class only builds the view. Its holder wraps the map reserved snippet.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemFactory
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction

class ReservedMapTaskAdapterDelegate(
    private val resumeTaskAction: ResumeTaskAction,
    private val showInstructionAction: ShowInstructionAction,
    previewTaskAction: PreviewTaskAction
) : ReservedTaskAdapterDelegate(
    previewTaskAction = previewTaskAction,
    subType = ReservedTaskAdapterDelegate.SubType.MAP
) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // Resume and instruction actions are fixed into the view when it is created, not at bind
        // time, so every view this delegate creates holds the same action objects.
        val view = SnippetTaskItemFactory.createMapReservedSnippet(
            context = context,
            resumeTaskAction = resumeTaskAction,
            showInstructionAction = showInstructionAction
        )
        return SnippetTaskItemViewHolder(view)
    }
}
