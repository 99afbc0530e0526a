/*
 * Contract for initialising leak detection and recognising its analyzer process.
 */
package com.yandex.dalveto.androidapp.utils.leakcanary

import android.app.Application
import android.content.Context

interface LeakCanaryUtils {
    fun initialize(application: Application)
    fun isInAnalyzerProcess(context: Context): Boolean
}
