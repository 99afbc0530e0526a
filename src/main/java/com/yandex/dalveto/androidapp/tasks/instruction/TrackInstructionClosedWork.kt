/*
 * Sends an "instruction_closed" event in the background after an instruction screen closes.
 * enqueue writes the tracking parameters into a work request and queues it under a unique name.
 * When the work runs, the parameters are read back from inputData and one branch adds an
 * attribute. With an assignment id, the branch adds whether that assignment has expired. Without
 * one, it adds whether the pool's tasks have ended. The attributes map goes to ErrorReporter and
 * the work returns success. The injected fields are lateinit, so setupWithInjections must run
 * before the work single is built.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.utils.toOptionalSingle
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional
import javax.inject.Inject
import io.reactivex.Single

/**
 * Reads its parameters only from inputData, so everything it needs must be written at enqueue
 * time.
 */
class TrackInstructionClosedWork(context: Context, params: WorkerParameters) : WorkerScopeJob(context, params) {

    @Inject
    lateinit var taskSuitePoolProvider: TaskSuitePoolProvider

    @Inject
    lateinit var assignmentExecutionRepository: AssignmentExecutionRepository

    @Inject
    lateinit var dateTimeProvider: DateTimeProvider

    companion object {
        /**
         * Also used as the unique work name passed to enqueueUnique.
         */
        private const val TAG = "InstructionCloseWork"

        @JvmStatic
        fun enqueue(instructionClosedTrackingParams: InstructionClosedTrackingParams) {
            val builder = BackgroundWorkRequest.workRequest(TrackInstructionClosedWork::class.java)
            // Copies the parameters into the request's input data, which is read back at run time.
            instructionClosedTrackingParams.writeTo(builder)
            builder.enqueueUnique(TAG)
        }
    }

    override fun getWorkSingleForSettedDependencies(): Single<ListenableWorker.Result> {
        // Parsing inside fromCallable turns a failure into an error of the Single instead of a
        // throw while the chain is built.
        return Single.fromCallable { InstructionClosedTrackingParams(inputData) }
                .flatMap { params ->
                    if (params.assignmentId != null) {
                        generateAttrsForAssignment(params)
                    } else {
                        generateAttrsForPool(params)
                    }
                }
                .map {
                    // Success is returned only after reporting. Errors from the assignment branch
                    // are not caught and fail the Single.
                    ErrorReporter.report("instruction_closed", it)
                    ListenableWorker.Result.success()
                }
    }

    private fun generateAttrsForAssignment(params: InstructionClosedTrackingParams): Single<Map<String, Any>> {
        val assignmentId = checkNotNull(params.assignmentId)
        // A missing assignment produces an empty Optional. The event is then sent without
        // "assignment_expired".
        return assignmentExecutionRepository.getByIdRx(assignmentId).toOptionalSingle()
            .map {
                val attrs = params.writeTo(LinkedHashMap<String, Any>())
                if (it.isPresent) {
                    val assignment = it.get()
                    // Example: localExpirationTime 1000 and now 2000 give true.
                    attrs["assignment_expired"] = (assignment.localExpirationTime < dateTimeProvider.now())
                }
                attrs
            }
    }

    private fun generateAttrsForPool(params: InstructionClosedTrackingParams): Single<Map<String, Any>> {
        // A failed pool check leaves the pool state unknown instead of failing the work
        return taskSuitePoolProvider.checkIsPoolActive(params.poolId)
                .map { toOptional(it) }
                .onErrorReturnItem(Optional.empty())
                .map {
                    val attrs = params.writeTo(LinkedHashMap<String, Any>())
                    if (it.isPresent) {
                        val isPoolActive = it.get()
                        // Inverts the pool check. An active pool gives false, and an inactive pool
                        // gives true.
                        attrs["tasks_ended"] = !isPoolActive
                    }
                    attrs
                }
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // Fills the three lateinit dependencies.
        injector.inject(this)
    }
}
