/*
 * Signs in as a worker, opens the referral screen under Robolectric and waits until the
 * invited-friends title is shown with text containing 2. It then taps the invite button and checks
 * that a share chooser starts whose inner text carries the worker's code. The activities started
 * by sign-in are drained first, so the only started intent left after the click is the chooser.
 */
package com.yandex.dalveto.androidapp.support.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The referral screen shows the friends the worker invited and shares a link with the worker's code. */
@RunWith(RobolectricTestRunner.class)
public class ReferralBonusesActivityTest {

    @Test
    public void showsTheInvitedFriendsAndSharesTheWorkersCode() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        ShadowApplication started = shadowOf(app);
        // getNextStartedActivity removes each intent it returns, so emptying the queue here stops
        // the screens opened by sign-in from being taken for the share sheet later.
        while (started.getNextStartedActivity() != null) {
            // the screens that the sign-in opened
        }
        ReferralBonusesActivity screen = Robolectric.buildActivity(ReferralBonusesActivity.class,
                ReferralBonusesActivity.getStartIntent(app)).setup().get();

        TextView invited = screen.findViewById(R.id.invited_list_title);
        // The title is filled in only after the data arrives, so the lambda gives null until the
        // title is both visible and non-empty.
        BackendStandIn.await("the invited friends", () -> invited.getVisibility() == View.VISIBLE && invited.length() > 0 ? invited : null);
        assertTrue(invited.getText().toString(), invited.getText().toString().contains("2"));

        screen.findViewById(R.id.invite_friends).performClick();
        Intent chooser = BackendStandIn.await("the share sheet", started::getNextStartedActivity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the link text is read from
        // that inner intent and not from the chooser.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.contains("ALEX2026"));
    }
}
