/*
 * Drives the instruction screen: on start it resets cookies, then loads and formats the pool's
 * instruction. It either shows the instruction in the view on the main thread or finishes the
 * screen with a message. Every Rx subscription it starts goes into one CompositeDisposable, which
 * onViewClosed clears after queuing close tracking, and each page-load-finished callback from the
 * view schedules a cookie check.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.impl

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionActivityState
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionClosedTrackingParams
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionContentView
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionModel
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionPresenter
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionView
import io.reactivex.functions.Consumer
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class InstructionPresenterImpl(
        private val view: InstructionView,
        private val model: InstructionModel
) : InstructionPresenter {

    private val errorHandlers: StandardErrorHandlers = StandardErrorHandlers(view.errorsView())

    private val subscriptions = CompositeDisposable()

    override fun onViewInitialized(poolId: Long) {
        // Loading starts only after the cookie reset completes; a failed reset skips the load and
        // goes to the error handler. An empty Maybe reaches onComplete and finishes the screen
        // with the no-instruction message.
        model.resetCookies()
                .andThen(model.loadInstructionContent(poolId))
                .map { instructionContent -> InstructionContentView(model.instructionViewUrl(), instructionContent) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.showWebViewInstruction(it) },
                        { handleLoadInstructionError(it) },
                        { view.finishWithNoInstructionMsg() }
                ).addTo(subscriptions)
    }

    override fun onViewClosed(state: InstructionActivityState) {
        val instructionTrackingParams = InstructionClosedTrackingParams(
                projectId = state.projectId,
                poolId = state.poolId,
                assignmentId = state.assignmentId,
                source = state.source?.trackValue.toString(),
                openTime = TimeUnit.MILLISECONDS.toSeconds(state.screenTime),
                scrolledToEnd = state.scrolledToEnd
        )

        model.trackInstructionClosed(instructionTrackingParams)
        // Unlike dispose, clear cancels any pending load and cookie checks but leaves the
        // container usable if the view is initialized again.
        subscriptions.clear()
    }

    override fun onPageLoadStarted(url: String) {
        //stub
    }

    override fun onPageLoadFinished(url: String) {
        // Each finished page load adds another check, and every check stays alive until
        // onViewClosed clears them.
        model.scheduleCheckCookies(url)
                .addTo(subscriptions)
    }

    private fun handleLoadInstructionError(e: Throwable) {
        // The map overrides handling for DOES_NOT_EXIST so the screen finishes with a
        // does-not-exist message; any other category is left to StandardErrorHandlers, tagged with
        // ASSIGNMENT_SHOW_INSTRUCTION.
        errorHandlers.handleWithOverride(e,
                mapOf(
                        ErrorCategory.DOES_NOT_EXIST to Consumer { view.finishWithTaskDoesNotExistsMsg() }
                ), SandboxErrorCode.ASSIGNMENT_SHOW_INSTRUCTION
        )
    }
}
