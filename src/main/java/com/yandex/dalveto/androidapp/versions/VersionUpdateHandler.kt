/*
 * Callback that receives the previous and current app version strings on upgrade.
 */
package com.yandex.dalveto.androidapp.versions

interface VersionUpdateHandler {
    fun onUpgrade(oldVersion: String, newVersion: String)
}
