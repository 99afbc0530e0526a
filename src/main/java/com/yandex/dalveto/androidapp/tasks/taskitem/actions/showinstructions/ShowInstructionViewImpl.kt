/*
 * Opens the instructions screen from the given context, tagging each launch with the instruction
 * source fixed at construction.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions

import android.content.Context
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity
import com.yandex.dalveto.androidapp.utils.task.InstructionSource

class ShowInstructionViewImpl(
        private val context: Context,
        private val source: InstructionSource
) : ShowInstructionView {

    override fun startInstructionActivity(projectId: Long, poolId: Long, isTraining: Boolean) {
        // No assignment exists at this point, so null goes in its place; the training flag is
        // passed through as given.
        context.startActivity(
                InstructionsActivity.getStartIntent(
                        context,
                        projectId,
                        poolId,
                        null, // no assignment id
                        source,
                        isTraining
                )
        )
    }

}
