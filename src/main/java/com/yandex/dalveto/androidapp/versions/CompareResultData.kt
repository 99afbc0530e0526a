/*
 * Holds a version comparison result together with the related platform version.
 */
package com.yandex.dalveto.androidapp.versions

data class CompareResultData(val compareResult: CompareVersionResult, val platformVersion: PlatformVersion)
