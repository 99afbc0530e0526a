/*
 * Preference row shown with the disabled-push layout. Its button sends the user to the backend
 * notification settings screen and then notifies any change listener on the row.
 */
package com.yandex.dalveto.androidapp.settings.notifications.preferences;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.l;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.settings.notifications.NotificationSettingsRequester;

public final class PushDisabledPreference extends Preference {

    public PushDisabledPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_disabled_push);
    }

    @Override
    public void onBindViewHolder(l holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        super.onBindViewHolder(holder);

        // The button must exist in the disabled-push layout; if the lookup returns null, setting
        // the click listener fails.
        View findViewById = holder.a(R.id.open_notification_settings);
        findViewById.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                NotificationSettingsRequester.Companion companion = NotificationSettingsRequester.Companion;
                Context context = getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                companion.goToBackendNotificationSettings(context);
                // The null value only signals that the row was acted on. The listener's boolean
                // result is ignored, so nothing is stored by this click.
                callChangeListener(null);
            }
        });
    }

}
