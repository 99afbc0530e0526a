package com.yandex.dalveto.androidapp.tasks.instruction

import wf.b_2
import wf.l_2
import zf.c_2

interface InstructionModel {

    /**
     * Content is looked up by pool only, not by project or assignment.
     */
    fun loadInstructionContent(poolId: Long): l_2<InstructionContentView>

    fun trackInstructionClosed(params: InstructionClosedTrackingParams)

    fun instructionViewUrl(): String

    fun scheduleCheckCookies(url: String): c_2
    fun resetCookies(): b_2
}
