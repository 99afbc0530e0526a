/*
 * Reports an exhausted-quota event to the error reporter, then builds a toast whose message shows
 * the active and submitting assignment counts from the given quota; the toast is returned unshown,
 * so the caller must show it.
 */
package com.yandex.dalveto.androidapp.tasks

import android.content.Context

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.AssignmentsCount

import reporting.ErrorReporter

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2

object ExhaustedQuotaEvent {

    @JvmStatic
    fun trackWithMessage(context: Context, quota: AssignmentsCount): Toasts2 {
        ErrorReporter.report("exhausted_quota")

        val message = context.resources.getString(
                R.string.task_no_quota_reason,
                quota.activeAssignmentsCount,
                quota.submittingAssignmentsCount
        )
        return Toasts2.makeText(context, message, 1)
    }
}
