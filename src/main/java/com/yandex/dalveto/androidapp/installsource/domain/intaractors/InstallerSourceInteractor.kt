/*
 * Declares a lookup of the current installer and a request to report installer changes.
 */
package com.yandex.dalveto.androidapp.installsource.domain.intaractors

interface InstallerSourceInteractor {

    fun getInstallerPackageName(): String?

    fun requestTrackInstallationSource()
}
