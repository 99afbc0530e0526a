/*
 * Display contract for version and OS-support prompts; the two version dialogs receive the action
 * their update button runs.
 */
package com.yandex.dalveto.androidapp.versions.view

import update.VersionAction

interface NewVersionView {
    fun showMaxVersionDialog(action: VersionAction)
    fun showMinVersionDialog(action: VersionAction)
    fun showActualVersionDialog()
    fun showUpdateOsSoftDialog()
    fun showUpdateOsStrictDialog()
    fun dismissDialog()
}
