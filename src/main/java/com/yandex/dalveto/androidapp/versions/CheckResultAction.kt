/*
 * Models what to do after a version check: nothing, a strict or soft OS update dialog, or a min or
 * max version dialog carrying an install action.
 */
package com.yandex.dalveto.androidapp.versions

import appinstalls.AppInstallAction

sealed interface CheckResultAction {
    object ShowUpdateAndroidOsStrictDialog : CheckResultAction
    object ShowUpdateAndroidOsSoftDialog : CheckResultAction
    class ShowMinVersionDialog(val action: AppInstallAction) : CheckResultAction
    class ShowMaxVersionDialog(val action: AppInstallAction) : CheckResultAction
    object DoNothing : CheckResultAction

    /**
     * Pairs this action with a comparison result and the maximum available version in one
     * CheckResultData.
     */
    fun with(compareVersionResult: CompareVersionResult, maxAvailableVersion: String): CheckResultData =
            CheckResultData(compareVersionResult, this, maxAvailableVersion)
}
