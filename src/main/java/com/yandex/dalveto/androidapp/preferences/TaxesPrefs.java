/*
 * Stores a TaxStatus as text under a single preference key and falls back to
 * DOES_NOT_REQUIRE_IDENTIFICATION when nothing has been stored.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxStatus;

public class TaxesPrefs {
    private static final String TAXES_PROFILE_IS_IDENTIFIED = "taxesProfileIsValid";
    private final SharedPreferences preferences;

    TaxesPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Editor edit() {
        return new Editor(this.preferences.edit());
    }

    public TaxStatus getTaxesStatus() {
        // setTaxesStatus writes taxesStatus.toString(), and this reads the value back with
        // TaxStatus.valueOf, so the round trip works only if valueOf accepts that text.
        return TaxStatus.valueOf(this.preferences.getString(TAXES_PROFILE_IS_IDENTIFIED, TaxStatus.DOES_NOT_REQUIRE_IDENTIFICATION.toString()));
    }

    public static class Editor extends AbstractPreferencesEditor {
        private Editor(android.content.SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor setTaxesStatus(TaxStatus taxesStatus) {
            this.editor.putString(TaxesPrefs.TAXES_PROFILE_IS_IDENTIFIED, taxesStatus.toString());
            return this;
        }
    }
}
