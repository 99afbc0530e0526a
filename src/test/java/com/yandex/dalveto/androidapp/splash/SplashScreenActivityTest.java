package com.yandex.dalveto.androidapp.splash;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Job 2: the launcher's splash sends a new install to onboarding, which then opens the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void aNewInstallGoesToOnboardingAndThenSignIn() throws Exception {
        BackendStandIn.start();
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).create().start().postCreate(null).resume();

        Intent next = BackendStandIn.await("the splash's next screen", () -> Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        Intent afterOnboarding = next.getParcelableExtra("next_activity_key");
        assertEquals(LoginActivity.class.getName(), afterOnboarding.getComponent().getClassName());
    }
}
