/*
 * Contract for a component notified when a new-version view starts and stops.
 */
package com.yandex.dalveto.androidapp.versions

import com.yandex.dalveto.androidapp.versions.view.NewVersionView

interface SupportedVersionNotifyer {

    fun onViewStarted(newVersionView: NewVersionView)

    fun onViewStopped()
}
