/*
 * A preference category created from XML attributes that always uses the tiped notifications
 * layout and takes its title from the notifications settings string.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.preferences;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import com.yandex.dalveto.androidapp.R;

public final class TipedPreferenceCategoryNotifications extends PreferenceCategory {
    public TipedPreferenceCategoryNotifications(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutResource(R.layout.preferences_category_tiped_notifications);
        // Set after the super call, so this title replaces any title given in attrs; a null
        // context leaves the title null.
        setTitle(context != null ? context.getString(R.string.settings_notifications) : null);
    }
}
