/*
 * Backs AgreementPreferences with a single SharedPreferences instance. Each getter reads its long
 * by key on every access and returns 0 when the key was never written. edit() wraps a new
 * SharedPreferences.Editor, and its setters only stage puts, which take effect once the editor is
 * applied or committed.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.data

import android.content.SharedPreferences
import com.yandex.dalveto.androidapp.core.persistence.preferences.AbstractPreferencesEditor
import com.yandex.dalveto.androidapp.core.persistence.preferences.PrefsDataSourceInvalidationTracker as PreferencesInvalidationTracker

class AgreementPreferencesImpl(private val prefs: SharedPreferences) : AgreementPreferences {

    override val GDPRLastShownTsMillis: Long
        get() = prefs.getLong(KEY_GDPR_DISCLAIMER_LAST_SHOWN_TIMESTAMP, 0)

    /**
     * The tracker is created once per instance and watches the same prefs object that the getters
     * read.
     */
    override val invalidationTracker: PreferencesInvalidationTracker = PreferencesInvalidationTracker(prefs)

    override val lastUpdateTsMillis: Long
        get() = prefs.getLong(KEY_LATEST_UPDATE_TIMESTAMP, 0)

    override fun edit(): AgreementPreferences.Editor = EditorImpl(prefs.edit())

    /**
     * editor is the wrapped SharedPreferences.Editor from AbstractPreferencesEditor, and each
     * setter returns this so calls can chain.
     */
    private class EditorImpl(editor: SharedPreferences.Editor) : AbstractPreferencesEditor(editor), AgreementPreferences.Editor {
        override fun setGDPRLastShownTsMillis(timestamp: Long): AgreementPreferences.Editor {
            editor.putLong(KEY_GDPR_DISCLAIMER_LAST_SHOWN_TIMESTAMP, timestamp)
            return this
        }

        override fun setLastUpdateTsMillis(timestamp: Long): AgreementPreferences.Editor {
            editor.putLong(KEY_LATEST_UPDATE_TIMESTAMP, timestamp)
            return this
        }

    }

    companion object {
        private const val KEY_LATEST_UPDATE_TIMESTAMP = "latest_update_timestamp"
        /**
         * This key is public, unlike the update key, so code outside this class can refer to it.
         */
        const val KEY_GDPR_DISCLAIMER_LAST_SHOWN_TIMESTAMP = "gdpr_disclaimer_last_shown_timestamp"
    }

}
