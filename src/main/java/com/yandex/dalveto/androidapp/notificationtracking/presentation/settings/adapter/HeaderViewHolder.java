/*
 * Builds the list's header row and wires its settings button so that each tap passes an
 * OpentNotificationAccessScreeen action to the listener supplied by the adapter.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter;

import android.view.View;
import android.widget.Button;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeaderViewHolder extends RecyclableViewHolder {
    public HeaderViewHolder(View v, final Function1<? super SettingsAction, Unit> listener) {
        super(v);

        // The cast assumes the inflated header layout holds a Button with id buttonSettings, since
        // a missing view would leave this null and fail on the next line.
        Button button = (Button) v.findViewById(R.id.buttonSettings);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                listener.invoke(SettingsAction.OpentNotificationAccessScreeen.INSTANCE);
            }
        });
    }
}
