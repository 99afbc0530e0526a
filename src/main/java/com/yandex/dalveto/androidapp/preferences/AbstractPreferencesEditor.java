/*
 * Shared base for the preference editors below: subclasses stage changes on the wrapped
 * SharedPreferences.Editor, and apply() updates memory at once and writes to disk asynchronously.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.core.persistence.preferences.Preferences;

public abstract class AbstractPreferencesEditor implements Preferences.Editor {
    protected final SharedPreferences.Editor editor;

    protected AbstractPreferencesEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
