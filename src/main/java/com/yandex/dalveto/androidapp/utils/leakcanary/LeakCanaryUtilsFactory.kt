/*
 * Supplies the LeakCanaryUtils instance; create returns the no-op object.
 */
package com.yandex.dalveto.androidapp.utils.leakcanary

object LeakCanaryUtilsFactory {
    @JvmStatic
    fun create(): LeakCanaryUtils = LeakCanaryUtilsNoopImpl
}
