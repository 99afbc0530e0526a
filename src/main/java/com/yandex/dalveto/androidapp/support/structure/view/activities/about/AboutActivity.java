/*
 * Shows the about screen, where three rows each open a web address taken from a string resource
 * and a text view shows a version line built from a format resource. Every click goes through
 * openUrl, which turns the resource into a view intent.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;

public class AboutActivity extends BaseSupportViewActivity {

    @Override
    protected void onCreate(Bundle bundle, WorkerComponent injector) {
        super.onCreate(bundle, injector);
        setContentView(R.layout.support_about_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);

        // Each listener captures only a resource id, and the address string is resolved when the
        // row is clicked.
        findViewById(R.id.more_yandex_apps).setOnClickListener(v -> openUrl(R.string.about_more_yandex_apps_url));
        findViewById(R.id.license_agreement).setOnClickListener(v -> openUrl(R.string.about_license_agreement_url));
        findViewById(R.id.user_agreement).setOnClickListener(v -> openUrl(R.string.about_user_agreement_url));

        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, "1.11.2"));
    }

    @Override
    protected void setupWithInjections(WorkerComponent injector) {
        // This screen has no injected dependencies.
    }

    public void openUrl(int resId) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(resId)));
        // resolveActivity returns null when no installed app can handle the intent. Skipping
        // startActivity in that case avoids an ActivityNotFoundException, so the click does
        // nothing.
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }
}
