/*
 * Shows a short toast after a reservation, made by joining a quota message, a dot separator and a
 * reserved-time tooltip.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask

import android.content.Context
import android.widget.Toast

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.utils.TimeModule

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2

class ReserveTaskViewImpl(private val context: Context) : ReserveTaskView {

    override fun onTaskReservedSuccess(maxDuration: Long, projectAssignmentsQuotaLeft: Int?) {
        // The quota goes into the first string resource as given, and maxDuration, taken from
        // maxDurationSeconds, is formatted by TimeModule with its flag set to true.
        val unit = context.getString(R.string.task_reserve_success, projectAssignmentsQuotaLeft) +
                context.getString(R.string.separator_dot) +
                context.getString(
                    R.string.tooltip_reserved_text,
                    TimeModule.getFormattedDuration(context, maxDuration, true))
        Toasts2.ToastMessages.show(context, unit, Toast.LENGTH_SHORT)
    }
}
