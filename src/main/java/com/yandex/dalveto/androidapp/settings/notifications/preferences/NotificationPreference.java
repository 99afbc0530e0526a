/*
 * Preference row that only swaps in the switch layout and adds no behaviour beyond the base
 * preference.
 */
package com.yandex.dalveto.androidapp.settings.notifications.preferences;

import android.content.Context;
import android.support.v7.preference.Preference;

import com.yandex.dalveto.androidapp.R;

public final class NotificationPreference extends Preference {

    public NotificationPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_switch);
    }

}
