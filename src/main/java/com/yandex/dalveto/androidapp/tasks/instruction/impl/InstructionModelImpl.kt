/*
 * Gives the instruction presenter its data and side effects: it fetches a pool's instruction and
 * turns it into a full HTML page whose base tag points at the backend URL. It hands cookie resets,
 * cookie checks and close tracking on to other components.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.impl

import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.CookiesStateChecker
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionClosedTrackingParams
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionModel
import com.yandex.dalveto.androidapp.tasks.instruction.TrackInstructionClosedWork
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

class InstructionModelImpl(
        private val taskSuitePoolProvider: TaskSuitePoolProvider,
        private val dalvetoCookieManager: DalvetoCookieManager,
        appEnv: AppEnv
) : InstructionModel {

    /**
     * Created once per model, with the backend URL as the base href, so relative links in an
     * instruction resolve against the backend.
     */
    private val instructionHtmlFormatter = InstructionHtmlFormatter(appEnv.backendUrl)

    /**
     * Completes empty rather than with an error when the pool has no instruction or its text is
     * null or empty; the presenter treats that completion as 'no instruction'.
     */
    override fun loadInstructionContent(poolId: Long): Maybe<String> {
        return taskSuitePoolProvider.provideLocalOrRemoteInstruction(poolId, 30)
                .filter { it.hasInstruction() }
                .filter { it.instruction?.isNotEmpty() ?: false }
                .map { it.instruction }
                .map(::formatInstruction)
    }

    override fun resetCookies(): Completable = dalvetoCookieManager.resetDalvetoCookies()

    /**
     * The check is tagged with the INSTRUCTIONS source; the caller owns the returned Disposable
     * and is responsible for disposing it.
     */
    override fun scheduleCheckCookies(url: String): Disposable = dalvetoCookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.INSTRUCTIONS)

    /**
     * Hands off to TrackInstructionClosedWork.enqueue and returns nothing, so callers cannot see
     * whether tracking succeeded.
     */
    override fun trackInstructionClosed(instructionTrackingParams: InstructionClosedTrackingParams) {
        TrackInstructionClosedWork.enqueue(instructionTrackingParams)
    }

    override fun instructionViewUrl(): String {
        return "https://instructions.example"
    }

    private fun formatInstruction(instructionHtml: String) =
            instructionHtmlFormatter.format(instructionHtml)
}
