/*
 * Screen-side hook that launches instructions; as a fun interface, a lambda can implement it.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions

fun interface ShowInstructionView {

    fun startInstructionActivity(projectId: Long, poolId: Long, isTraining: Boolean)

}
