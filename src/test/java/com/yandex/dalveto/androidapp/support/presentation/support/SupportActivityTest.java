/*
 * Robolectric tests for SupportActivity's rows after signing in as worker. openRow drains the
 * starts left by sign-in and builds the screen from its companion start Intent. It then waits for
 * the row with the given title, clicks it and returns the next started Intent. row and text find a
 * direct RecyclerView child that holds a TextView with exactly that title. Each test checks what
 * the Intent carries: a form link with the worker's query parameters, the help group's title and
 * items, or a mailto with an address and the worker's details.
 */
package com.yandex.dalveto.androidapp.support.presentation.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The support screen's rows open help, the contact form and an error report e-mail for the signed-in worker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SupportActivityTest {

    /**
     * Call this after signing in. The title is a string resource id, resolved here so the search
     * uses the shown text.
     */
    private static Intent openRow(int title) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowApplication started = shadowOf(app);
        // Each call pops one recorded start, so the loop leaves the queue empty and the awaited
        // Intent must come from the row click.
        while (started.getNextStartedActivity() != null) {
            // the screens that the sign-in opened
        }
        SupportActivity screen = Robolectric.buildActivity(SupportActivity.class, SupportActivity.Companion.getStartIntent(app)).setup().get();
        // The row is clicked as soon as the poll finds it.
        BackendStandIn.await("the support row", () -> row(screen.getWindow().getDecorView(), app.getString(title))).performClick();
        return BackendStandIn.await("the screen the row opens", started::getNextStartedActivity);
    }

    private static View row(View view, String title) {
        // Matches only direct RecyclerView children that contain the title, and returns the first
        // such row in depth-first order.
        if (view.getParent() instanceof RecyclerView && text(view, title)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean text(View view, String title) {
        // A TextView answers for itself; any other group passes the question down to its children.
        if (view instanceof TextView) {
            return title.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (text(((ViewGroup) view).getChildAt(i), title)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theFeedbackRowOpensTheTroubleshootingFormForTheWorker() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Intent opened = openRow(R.string.support_feedback);
        Uri form = opened.getData();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        String base = ApplicationProvider.getApplicationContext().getString(R.string.support_android_app_url);
        // The form link must start with the support base URL. The full link is the failure
        // message.
        assertTrue(form.toString(), form.toString().startsWith(base));
        // The query parameters carry the signed-in worker's uid, e-mail answer and registration
        // flag as BackendStandIn seeded them.
        assertEquals("1", form.getQueryParameter("form-uid"));
        assertEquals("alex@dalveto.example", form.getQueryParameter("form-answer_non_profile_email_16605"));
        assertEquals("yes", form.getQueryParameter("form-registrated"));
    }

    @Test
    public void theHelpRowOpensTheHelpTopics() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Intent opened = openRow(R.string.support_help_title);
        assertEquals(SupportGroupViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.support_help_title),
                opened.getStringExtra("EXTRA_SUPPORT_GROUP_TITLE"));
        // A help group with no items fails here, so the seeded help content must reach the extras.
        assertFalse(opened.getParcelableArrayListExtra("EXTRA_SUPPORT_GROUP_ITEMS").isEmpty());
    }

    @Test
    public void theReportErrorRowWritesAnEmailWithTheWorkersDetails() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Intent opened = openRow(R.string.support_report_error);
        assertEquals(Intent.ACTION_SENDTO, opened.getAction());
        // ACTION_SENDTO with bare mailto: data leaves the address to EXTRA_EMAIL, which is checked
        // next.
        assertEquals("mailto:", opened.getDataString());
        String to = opened.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
        // Only the shape of the first recipient is checked, not a fixed address: a local part, an
        // @ and a domain with at least one dot.
        assertTrue(to, to.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"));
        String body = opened.getStringExtra(Intent.EXTRA_TEXT);
        // The body must hold the worker's PUID and username lines as seeded. The body is the
        // failure message.
        assertTrue(body, body.contains("PUID: 1") && body.contains("Username: Alex Tester"));
    }
}
