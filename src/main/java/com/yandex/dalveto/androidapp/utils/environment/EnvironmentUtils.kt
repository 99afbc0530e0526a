/*
 * Exposes the build environment as boolean checks, answered by EnvironmentUtilsImpl.
 */
package com.yandex.dalveto.androidapp.utils.environment

interface EnvironmentUtils {
    fun isProduction(): Boolean
    fun isTestBuild(): Boolean
    fun isSandbox(): Boolean
    fun isRegressionBuild(): Boolean
}
