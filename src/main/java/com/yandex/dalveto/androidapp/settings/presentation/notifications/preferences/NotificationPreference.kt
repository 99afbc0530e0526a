/*
 * A settings Preference that differs from the base class only by rendering with the
 * preference_notification layout.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.preferences

import android.content.Context
import androidx.preference.Preference
import com.yandex.dalveto.androidapp.R

class NotificationPreference(context: Context) : Preference(context) {
    init {
        setLayoutResource(R.layout.preference_notification)
    }
}
