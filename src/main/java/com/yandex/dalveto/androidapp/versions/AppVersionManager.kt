package com.yandex.dalveto.androidapp.versions

import wf.b_2

interface AppVersionManager {
    fun upgradeAppVersion(): b_2
    /**
     * The outcome is one of the CompareVersionResult values.
     */
    fun compareWithCurrent(platformVersion: PlatformVersion): CompareVersionResult
}
