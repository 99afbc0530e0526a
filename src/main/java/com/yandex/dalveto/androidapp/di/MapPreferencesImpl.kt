/*
 * Adapts YandexMapsPrefs to the MapPreferences interface. Each setter writes one "dialog shown"
 * flag through an editor and applies it. Each query reads the matching flag straight from prefs.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.preferences.YandexMapsPrefs
import je.MapPreferences

class MapPreferencesImpl(
    private val prefs: YandexMapsPrefs
) : MapPreferences {
    override fun setOpenGoogleMapsDialogShown() {
        prefs.edit().setOpenGoogleMapsDialogShown().apply()
    }

    override fun setOpenYandeMapsDialogShown() {
        prefs.edit().setOpenYandexMapsDialogShown().apply()
    }

    override fun shouldShowOpenGoogleMapsDialog(): Boolean {
        return prefs.shouldShowOpenGoogleMapsDialog()
    }

    override fun shouldShowOpenYandexMapsDialog(): Boolean {
        return prefs.shouldShowOpenYandexMapsDialog()
    }

}
