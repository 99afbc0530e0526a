/*
 * Exposes a SharedPreferences as LocalExperimentsPreferences by delegating every call to it.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data

import android.content.SharedPreferences

class LocalExperimentsPreferencesImpl(
    private val delegate: SharedPreferences
) : LocalExperimentsPreferences, SharedPreferences by delegate
