/*
 * Implements the marker interface by passing every SharedPreferences call to the wrapped instance.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

import android.content.SharedPreferences

class MockLocationProviderStatePreferencesImpl(
        private val sharedPreferences: SharedPreferences
) : MockLocationProviderStatePreferences, SharedPreferences by sharedPreferences
