/*
 * Adapts the app's OpenMapsPrefs store to the OpenMapsPreferences interface, passing the dialog
 * check straight through and recording the shown flag via an edit, set and apply chain.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.preferences.OpenMapsPrefs
import openmaps.OpenMapsPreferences

class OpenMapsPreferencesImpl(private val prefs: OpenMapsPrefs) : OpenMapsPreferences {
    override fun shouldShowOpenGoogleMapsDialog(): Boolean = prefs.shouldShowOpenGoogleMapsDialog()

    override fun setOpenGoogleMapsDialogShown() {
        prefs.edit().setOpenGoogleMapsDialogShown().apply()
    }
}
