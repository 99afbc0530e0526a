/*
 * Walks the onboarding pager to its end and checks that it finishes into the wrapped intent and
 * records that onboarding was seen. The notification permission is granted before the activity
 * starts. Each tap on the main button moves one page, and Skip stays visible until the last page
 * is reached. The onboarding preference changes only on the final tap, which also starts the
 * wrapped screen.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void thePagesLeadToTheWrappedScreenAndOnboardingIsNotShownAgain() {
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = new Intent(app, SplashScreenActivity.class);
        // getStartIntent wraps next, and the activity must start that component once the pages are
        // done.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class,
                OnboardingActivity.Companion.getStartIntent(app, next)).setup().get();
        Button main = activity.findViewById(R.id.main_action);
        View skip = activity.findViewById(R.id.secondary_action);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(onScreen(activity, R.string.onboarding_money_page_title));

        // Five pages: the fourth tap (on the last page) hides Skip; the notifications page asks for the permission.
        for (int page = 0; page < 4; page++) {
            assertFalse(activity.isFinishing());
            main.performClick();
            // Runs what the tap posted to the main looper, up to 500 ms ahead, so the page change
            // has happened before the next check.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            if (page == 0) {
                assertTrue(onScreen(activity, R.string.onboarding_tasks_title));
            }
        }
        assertEquals(View.INVISIBLE, skip.getVisibility());
        // After four taps the activity sits on the last page: nothing has been started and
        // onboarding is still marked to show.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertTrue(PreferencesModule.getOnboardingPreferences(app).shouldShowOnboarding());

        // The fifth tap, made on the last page, finishes the activity, starts the wrapped screen
        // and clears the flag.
        main.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(next.getComponent(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent());
        assertFalse(PreferencesModule.getOnboardingPreferences(app).shouldShowOnboarding());
    }

    /** The current page's own text is on screen, with room (not only present in the pager). */
    private static boolean onScreen(OnboardingActivity activity, int text) {
        // The match must also have a visible rectangle on screen. A page the pager holds off
        // screen has the text too, but it has no visible rectangle.
        TextView shown = BackendStandIn.shown(activity.findViewById(R.id.view_pager), activity.getString(text));
        return shown != null && shown.getGlobalVisibleRect(new Rect());
    }
}
