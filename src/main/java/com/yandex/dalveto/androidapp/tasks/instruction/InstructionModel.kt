/*
 * Declares what the instruction screen needs: loading content by pool id, reporting closure, the
 * view URL and cookie handling.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

interface InstructionModel {

    fun loadInstructionContent(poolId: Long): Maybe<String>

    fun trackInstructionClosed(params: InstructionClosedTrackingParams)

    fun instructionViewUrl(): String

    fun scheduleCheckCookies(url: String): Disposable
    fun resetCookies(): Completable
}
