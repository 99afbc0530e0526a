/*
 * Header for a group of notification preferences; its only change from the base category is the
 * custom category layout resource.
 */
package com.yandex.dalveto.androidapp.settings.notifications.preferences;

import android.content.Context;
import android.support.v7.preference.PreferenceCategory;

import com.yandex.dalveto.androidapp.R;

public final class NotificationsCategory extends PreferenceCategory {

    public NotificationsCategory(Context context) {
        super(context);
        setLayoutResource(R.layout.preferences_category);
    }
}
