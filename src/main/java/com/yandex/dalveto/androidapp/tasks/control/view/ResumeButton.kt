/*
 * Resumes the group's assignment in its first pool on click, and sets the button label, the icon
 * and a partner hint to match the group type.
 */
package com.yandex.dalveto.androidapp.tasks.control.view

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction

class ResumeButton(
    private val buttonView: MaterialButton,
    private val partnerUrlHint: TextView,
    private val resumeTaskAction: ResumeTaskAction,
) : ReservedControlButton {

    /**
     * Captured at construction, before any bind can change the text, so that later binds have the
     * original to restore.
     */
    private val defaultText: CharSequence = buttonView.text

    override fun bind(group: GroupCommonDataViewModel) {
        group.assertHasPool()
        group.assertHasAssignment()

        // Pool and assignment are read again on click from the group bound here.
        buttonView.setOnClickListener {
            resumeTaskAction.resumeTask(
                group.requireFirstPool.actualPool,
                group.requireAssignment.assignmentActionData.assignment
            )
        }

        // Only training groups change the text; other groups get the view's original text back,
        // even after an earlier bind.
        if (group.isTraining) {
            buttonView.text = buttonView.context.getString(R.string.task_training__resume)
        } else {
            buttonView.text = defaultText
        }

        // The hint shows only for partner tasks; the icon is cleared for other groups but never
        // set back, so once a view is bound to a non-partner group it keeps no icon.
        partnerUrlHint.visibility = if (group.isPartnerTask) View.VISIBLE else View.GONE
        if (!group.isPartnerTask) {
            buttonView.icon = null
        }
    }
}
