/*
 * Gives any SharedPreferences the FeedbackPreferences type by forwarding every call to the
 * delegate.
 */
package com.yandex.dalveto.androidapp.feedback.data

import android.content.SharedPreferences

internal class FeedbackPreferencesImpl(
        private val delegate: SharedPreferences
) : FeedbackPreferences, SharedPreferences by delegate
