/*
 * Base for typed preference editors that wrap a SharedPreferences.Editor and commit its changes
 * asynchronously with apply.
 */
package com.yandex.dalveto.androidapp.core.persistence.preferences

import android.content.SharedPreferences

abstract class AbstractPreferencesEditor(protected val editor: SharedPreferences.Editor) : Preferences.Editor {

    override fun apply() {
        editor.apply()
    }
}
