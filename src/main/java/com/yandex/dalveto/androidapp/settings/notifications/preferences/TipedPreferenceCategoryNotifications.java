/*
 * Category header built from XML attributes that uses the tiped notifications layout and sets its
 * title to the notifications settings string.
 */
package com.yandex.dalveto.androidapp.settings.notifications.preferences;

import android.content.Context;
import android.support.v7.preference.PreferenceCategory;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.R;

public final class TipedPreferenceCategoryNotifications extends PreferenceCategory {

    public TipedPreferenceCategoryNotifications(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attrs check runs after super, so the base class has already received them. A null
        // context leaves the title null instead of failing.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        setLayoutResource(R.layout.preferences_category_tiped_notifications);
        setTitle(context != null ? context.getString(R.string.settings_notifications) : null);
    }
}
