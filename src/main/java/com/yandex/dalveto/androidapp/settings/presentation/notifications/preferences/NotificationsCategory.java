package com.yandex.dalveto.androidapp.settings.presentation.notifications.preferences;

import android.content.Context;

import androidx.preference.PreferenceCategory;

import com.yandex.dalveto.androidapp.R;

/**
 * A preference category that differs from the default only by its layout, which the constructor
 * sets to the notifications category layout.
 */
public final class NotificationsCategory extends PreferenceCategory {
    public NotificationsCategory(Context context) {
        super(context);
        setLayoutResource(R.layout.notifications_category);
    }
}
