/*
 * Contract for opening a pool's instructions, in training or not.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions

interface ShowInstructionAction {

    fun showInstruction(projectId: Long, poolId: Long, isTraining: Boolean)

}
