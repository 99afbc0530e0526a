/*
 * Declares the call that records a worker's answer to a project's policy version.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.data_policy

import io.reactivex.Completable

interface DataPolicyApiRequests {
    fun updateDataPolicy(projectId: Long, policyVersion: Int, isAccept: Boolean): Completable
}
