/*
 * Decides whether a task's required map supplier can be used on this device and, if it cannot,
 * shows the user a toast and sends an analytics event.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask

import android.content.Context
import android.widget.Toast

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.checkRemainingBranches

import reporting.ErrorReporter as AnalyticsReporter

import ve.MapSupplier

object MapSupplierHelper {
    /**
     * True only when a supplier is required and missing from the available set. A null requirement
     * never blocks: null with an empty set gives false, while GOOGLE with a set of only YANDEX
     * gives true.
     */
    fun requiredMapSupplierIsNotSuitableForDevice(
        requiredMapSuppier: MapSupplier?,
        availableMapSupplier: Set<MapSupplier>
    ): Boolean {
        return requiredMapSuppier != null && !availableMapSupplier.contains(requiredMapSuppier)
    }

    fun showUnavailableMapSupplierToast(context: Context, mapSupplier: MapSupplier?) {
        when (mapSupplier) {
            MapSupplier.GOOGLE -> {
                Toast.makeText(context, R.string.toast_google_map_supplier_does_not_supported, Toast.LENGTH_SHORT).show()
                AnalyticsReporter.report(
                    "start_task_with_unavailable_map_vendor",
                    mapOf("vendor" to MapSupplier.GOOGLE.displayName)
                )
            }
            // The user sees nothing for YANDEX or null; only GOOGLE leads to a toast and a report.
            MapSupplier.YANDEX -> Unit
            null -> Unit
        }.checkRemainingBranches
    }
}
