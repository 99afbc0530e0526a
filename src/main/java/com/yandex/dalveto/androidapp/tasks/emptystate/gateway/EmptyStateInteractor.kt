/*
 * Domain contract: load the empty-state reason and decide whether a reason needs the empty screen.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.gateway

import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.tasks.emptystate.EmptyStateReason
import io.reactivex.Single

interface EmptyStateInteractor {
    fun getEmptyStateReason(): Single<EmptyStateReason>
    fun getEmptyStateReasonIfUserSuspicious(worker: Worker): Single<EmptyStateReason>
    /**
     * True when the reason should be shown as an empty screen.
     */
    fun canBeProccessedWithEmptyScreen(reason: EmptyStateReason): Boolean
}
