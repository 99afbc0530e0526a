/*
 * Does nothing on initialize and reports that no process is the analyzer process.
 */
package com.yandex.dalveto.androidapp.utils.leakcanary

import android.app.Application
import android.content.Context

object LeakCanaryUtilsNoopImpl : LeakCanaryUtils {
    override fun initialize(application: Application) = Unit
    override fun isInAnalyzerProcess(context: Context): Boolean = false
}
