/*
 * Robolectric tests for SplashScreenActivity's routing, each built from the real launcher Intent.
 * The first test starts a fresh BackendStandIn without signing in. It expects onboarding, carrying
 * the sign-in screen as its next_activity_key extra. The second test signs in, marks onboarding
 * complete in preferences and drains the earlier starts, so the first start it sees comes from the
 * splash.
 */
package com.yandex.dalveto.androidapp.splash;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The launcher's splash routes a new install to onboarding and sign-in, a signed-in worker to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void aNewInstallGoesToOnboardingAndThenSignIn() throws Exception {
        BackendStandIn.start();
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The lifecycle is driven step by step up to resume, postCreate included, rather than with
        // setup(), which would also make the activity visible.
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).create().start().postCreate(null).resume();

        // await polls the shadow application's queue of started Intents until one appears.
        Intent next = BackendStandIn.await("the splash's next screen", () -> Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // Onboarding is handed the Intent to start after it, so the sign-in route is checked
        // without running onboarding.
        Intent afterOnboarding = next.getParcelableExtra("next_activity_key");
        assertEquals(LoginActivity.class.getName(), afterOnboarding.getComponent().getClassName());
    }

    @Test
    public void aSignedInWorkerPastOnboardingGoesStraightToTheMainScreen() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesModule.getOnboardingPreferences(app).edit().setOnboardingCompleted().apply();
        // Each getNextStartedActivity call removes one Intent, so the loop empties the queue and
        // the later wait can only see the splash's own start.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // the sign-in screens' starts are not the splash's
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).create().start().postCreate(null).resume();

        Intent next = BackendStandIn.await("the splash's next screen", () -> Shadows.shadowOf(app).getNextStartedActivity());
        // The main screen is started directly, with no onboarding screen in between.
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
    }
}
