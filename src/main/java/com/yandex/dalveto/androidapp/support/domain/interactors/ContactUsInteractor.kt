/*
 * Declares Single results for a support email template and for troubleshooting form URLs, either
 * general or built from a task's pool, assignment id and complaint reason, or from wallet issue
 * details.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason
import io.reactivex.Single

interface ContactUsInteractor {

    fun buildEmailTemplate(): Single<com.yandex.dalveto.androidapp.support.domain.entities.EmailTemplate>

    fun getTroubleshootingFormUrl(): Single<String>

    fun getTaskTroubleshootingFormUrl(pool: TaskSuitePool, assignmentId: String, complaintReason: ComplaintReason): Single<String>

    fun getWalletTroubleshootingFormUrl(walletInfo: WalletIssueInfo): Single<String>

}
