/*
 * Declares the calls the app uses to schedule and cancel androidx.work requests, either directly
 * or under a unique tag for one-time, chained and periodic work.
 */
package com.yandex.dalveto.androidapp.utils.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest

interface WorkRequestsProcessor {
    fun cancelAllWork()
    fun cancelUniqueWork(tag: String)
    fun enqueue(workRequest: WorkRequest)
    fun enqueueUnique(tag: String, policy: ExistingWorkPolicy, oneTimeWorkRequest: OneTimeWorkRequest)
    /**
     * The first request is separate from the vararg, so a chain always has at least one step.
     */
    fun enqueueUniqueChain(tag: String, policy: ExistingWorkPolicy, workRequest: OneTimeWorkRequest, vararg workRequests: OneTimeWorkRequest)
    /**
     * The periodic policy and request types select this overload instead of the one-time variant.
     */
    fun enqueueUnique(tag: String, policy: ExistingPeriodicWorkPolicy, periodicWorkRequest: PeriodicWorkRequest)
}
