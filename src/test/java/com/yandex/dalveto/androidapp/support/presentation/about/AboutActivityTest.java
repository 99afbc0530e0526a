/*
 * Robolectric test that AboutActivity shows the app version and that tapping the licence agreement
 * sends a VIEW Intent for the licence URL. Before the screen starts, a browser activity is
 * registered with the shadow package manager for exactly that Intent.
 */
package com.yandex.dalveto.androidapp.support.presentation.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheLicenceAgreementInTheBrowser() {
        Application app = ApplicationProvider.getApplicationContext();
        String licenceUrl = app.getString(R.string.about_license_agreement_url);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Otherwise the shadow package manager resolves nothing for this VIEW Intent; the
        // registered browser gives it one match.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(licenceUrl)), browser);

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) activity.findViewById(R.id.textViewVersion)).getText().toString();
        // The version text is compared by prefix, so text after the formatted version is allowed.
        // The full text is the failure message.
        assertTrue(version, version.startsWith(app.getString(R.string.about_version, "2.55.0")));

        activity.findViewById(R.id.textViewLicenceAgreement).performClick();
        // Activity starts are recorded, not performed, so the Intent is read from the activity's
        // shadow right after the click.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the licence agreement page was not opened", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(licenceUrl, opened.getDataString());
    }
}
