/*
 * Bundles a version comparison result, the action chosen for it and the highest available version
 * string.
 */
package com.yandex.dalveto.androidapp.versions

data class CheckResultData(
    val compareVersionResult: CompareVersionResult,
    val checkResultAction: CheckResultAction,
    val maxAvailableVersion: String
) {
    fun hasNewMaxVersion(): Boolean = compareVersionResult == CompareVersionResult.NEW_MAX_VERSION
}
