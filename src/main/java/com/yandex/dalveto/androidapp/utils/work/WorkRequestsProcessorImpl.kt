/*
 * Implements the work scheduling interface by forwarding each call to an injected WorkManager.
 * Most methods pass their arguments straight through. The chain method starts a unique
 * continuation from the first request, appends the remaining requests in order and then enqueues
 * the whole chain.
 */
package com.yandex.dalveto.androidapp.utils.work

import android.annotation.SuppressLint
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.WorkRequest

class WorkRequestsProcessorImpl(private val workManager: WorkManager) : WorkRequestsProcessor {

    override fun cancelAllWork() {
        workManager.cancelAllWork()
    }

    override fun cancelUniqueWork(tag: String) {
        workManager.cancelUniqueWork(tag)
    }

    override fun enqueue(workRequest: WorkRequest) {
        workManager.enqueue(workRequest)
    }

    override fun enqueueUnique(tag: String, policy: ExistingWorkPolicy, oneTimeWorkRequest: OneTimeWorkRequest) {
        workManager.enqueueUniqueWork(tag, policy, oneTimeWorkRequest)
    }

    /**
     * Lint flags a continuation that is built but not enqueued; here the result of the fold is
     * enqueued at the end.
     */
    @SuppressLint("EnqueueWork")
    override fun enqueueUniqueChain(tag: String, policy: ExistingWorkPolicy, workRequest: OneTimeWorkRequest, vararg workRequests: OneTimeWorkRequest) {
        // Folding over the indices appends each vararg request with then, so a first request A
        // with B and C gives the chain A, then B, then C. An empty vararg enqueues only A. The
        // cast widens the accumulator to WorkContinuation so that then can be applied.
        workRequests
                .indices
                .fold(workManager.beginUniqueWork(tag, policy, workRequest) as WorkContinuation) { workContinuation, i -> workContinuation.then(workRequests[i]) }
                .enqueue()
    }

    override fun enqueueUnique(tag: String, policy: ExistingPeriodicWorkPolicy, periodicWorkRequest: PeriodicWorkRequest) {
        workManager.enqueueUniquePeriodicWork(tag, policy, periodicWorkRequest)
    }
}
