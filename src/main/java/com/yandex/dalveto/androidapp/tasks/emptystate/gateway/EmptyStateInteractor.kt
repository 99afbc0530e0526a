package com.yandex.dalveto.androidapp.tasks.emptystate.gateway

import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason
import wf.c0_2

interface EmptyStateInteractor {
    fun getEmptyStateReason(): c0_2<EmptyStateReason>
    fun getEmptyStateReasonIfUserSuspicious(worker: Worker): c0_2<EmptyStateReason>
    /**
     * True when the reason warrants the empty screen, false for NO_REASON.
     */
    fun canBeProccessedWithEmptyScreen(reason: EmptyStateReason): Boolean
}
