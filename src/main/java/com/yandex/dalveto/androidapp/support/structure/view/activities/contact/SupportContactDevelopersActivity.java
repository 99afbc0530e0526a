/*
 * Contact screen with two buttons, one to report an error and one to suggest an improvement. Each
 * click records a contact_us_click analytics event tagged with its type. It then hands a subject
 * string resource to the injected SendMailUtils to start a mail activity.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.contact;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.SendMailUtils;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import java.util.Collections;

public class SupportContactDevelopersActivity extends BaseSupportViewActivity {

    /**
     * Set by the members injector inside component.inject, and null until then.
     */
    SendMailUtils sendMailUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState, WorkerComponent component) {
        super.onCreate(savedInstanceState, component);
        setContentView(R.layout.support_contact_us_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);
        // Called only after setContentView, because setupWithInjections finds the buttons with
        // findViewById, which returns null before the layout is set.
        setupWithInjections(component);
    }

    @Override
    protected void setupWithInjections(WorkerComponent component) {
        component.inject(this);
        findViewById(R.id.send_error).setOnClickListener(v -> {
            TrackerUtils.trackEvent("contact_us_click", Collections.singletonMap("type", "error"));
            sendMailUtils.startMailToActivity(this, R.string.support_contact_us_send_error_subject);
        });
        findViewById(R.id.send_improvement).setOnClickListener(v -> {
            TrackerUtils.trackEvent("contact_us_click", Collections.singletonMap("type", "improvement"));
            sendMailUtils.startMailToActivity(this, R.string.support_contact_us_send_improvement_subject);
        });
    }

}
