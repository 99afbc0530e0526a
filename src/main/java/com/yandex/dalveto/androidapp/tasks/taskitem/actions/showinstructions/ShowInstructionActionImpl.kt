/*
 * Forwards each instruction request unchanged to the view, adding no logic of its own.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions

class ShowInstructionActionImpl(private val view: ShowInstructionView) : ShowInstructionAction {

    override fun showInstruction(projectId: Long, poolId: Long, isTraining: Boolean) {
        view.startInstructionActivity(projectId, poolId, isTraining)
    }

}
