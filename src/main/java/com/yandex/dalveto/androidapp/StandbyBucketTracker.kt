/*
 * Reports the app's standby bucket to ErrorReporter as "app_standby_bucket_info". It reports only
 * on Android P and later, and only when the bucket differs from the last one reported. The last
 * value is kept in a process-wide field. So the first call in a process that reads a bucket always
 * reports it.
 */
package com.yandex.dalveto.androidapp

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import reporting.ErrorReporter
import systemservices.SystemServices

object StandbyBucketTracker {
    /**
     * Stays null until the first read, so the first comparison can never match.
     */
    private var lastTrackedBucket: Int? = null

    @JvmStatic
    fun trackBucket(context: Context) {
        // The appStandbyBucket property only exists from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        // Запросить значение bucket
        val usageStatsManager = SystemServices.getSystemService(context, UsageStatsManager::class.java) ?: return
        val currentBucket = usageStatsManager.appStandbyBucket

        // Если значение не менялось с предыдущего раза — ничего не отправлять
        if (lastTrackedBucket == currentBucket) {
            return
        }
        // Запомнить изменившееся значение
        lastTrackedBucket = currentBucket

        // Codes not listed below are sent as "Unknown " followed by the raw number.
        val name = when (currentBucket) {
            UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "ACTIVE"
            UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "WORKING_SET"
            UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "FREQUENT"
            UsageStatsManager.STANDBY_BUCKET_RARE -> "RARE"
            // The RESTRICTED constant belongs to a newer API than P. It is inlined at compile
            // time, so older devices only compare against a number.
            @Suppress("InlinedApi")
            UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> "RESTRICTED"
            else -> "Unknown $currentBucket"
        }
        // Залогировать
        ErrorReporter.report("app_standby_bucket_info", mapOf("bucket" to name))
    }
}
