package com.yandex.dalveto.androidapp.support.hints.common.data

import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import com.yandex.dalveto.androidapp.versions.VersionUpdateHandler

import dagger.Lazy

/**
 * Since 2.17.0 the map button is moved to the toolbar.
 * For users updating from older versions the map hint has to be marked to show at least once.
 */
class MapButtonHintMigration(private val tooltipsInteractor: Lazy<TooltipsInteractor>) :
    VersionUpdateHandler {

    /**
     * oldVersion is the version the app is being upgraded from.
     */
    override fun onUpgrade(oldVersion: String, newVersion: String) {
        // Only upgrades from below 2.17.0 count; upgrading from 2.17.0 or later leaves the map
        // hint as it was.
        if (PlatformVersion.compareVersions(oldVersion, MAP_BUTTON_MOVED_TO_TOOLBAR_VERSION) < 0) {
            markMapHintToShow()
        }
    }

    private fun markMapHintToShow() {
        tooltipsInteractor.get().markToShowAtLeastOnce(HintsEvent.HINT_MAP)
    }

    companion object {
        private const val MAP_BUTTON_MOVED_TO_TOOLBAR_VERSION = "2.17.0"
    }
}
