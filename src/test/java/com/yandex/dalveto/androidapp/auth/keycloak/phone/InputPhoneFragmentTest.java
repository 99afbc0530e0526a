/*
 * Checks that a freshly signed-in user is asked for a phone, confirms it with the SMS code that
 * BackendStandIn sent, and is then sent on to registration. newUserAskedForAPhone returns the
 * sign-in activity opened on the phone step. confirmPhone types the phone and the code and returns
 * the intent of the activity the flow starts next. Both are public static, so other tests can call
 * the same steps.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.phone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView;
import com.yandex.dalveto.androidapp.profile.presentation.registration.RegistrationFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InputPhoneFragmentTest {

    @Test
    public void aNewUserConfirmsAPhoneWithTheSmsCodeAndGoesOnToRegistration() throws Exception {
        // The remainder modulo 9000000 plus 1000000 makes a seven-digit suffix, so each run uses a
        // different number; for example, a remainder of 234 gives +79991000234.
        Intent next = confirmPhone(newUserAskedForAPhone(), "+7999" + (1000000 + (int) (System.nanoTime() % 9000000)));
        assertEquals(RegistrationFlowActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A new user signs in (no worker screen follows); the sign-in flow, opened again, finds the session and asks for the phone. */
    public static FragmentActivity newUserAskedForAPhone() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try {
            // For a new user signIn ends in IllegalStateException, which is caught as expected;
            // the activities it queued are then cleared, so that confirmPhone's
            // getNextStartedActivity returns only what the phone step starts.
            BackendStandIn.signIn("newbie" + System.nanoTime(), "secret");
        } catch (IllegalStateException expected) {
            Shadows.shadowOf(app).clearNextStartedActivities();
        }
        // The sign-in activity is built again and taken through setup to resumed, which is where
        // it finds the existing session and shows the phone step.
        return Robolectric.buildActivity(LoginActivity.class, LoginActivity.getStartIntent(app, false)).setup().get();
    }

    /** Gives the phone and then the SMS code that the stand-in sent to it; the screen that the sign-in flow starts next. */
    public static Intent confirmPhone(Activity login, String phone) throws Exception {
        RegistrationInputFieldView input = BackendStandIn.await("the phone field", () -> login.findViewById(R.id.inputField));
        input.getUnderlyingEditText().setText(phone);
        // The send button is waited on until it is enabled after the phone is typed, and only then
        // clicked.
        BackendStandIn.await("an enabled send button", () -> enabled(login.findViewById(R.id.sendBtn))).performClick();

        TextView code = BackendStandIn.await("the SMS code field", () -> login.findViewById(R.id.editTextSms));
        // The code is looked up by the number without its first character, the plus sign, and the
        // wait lasts until BackendStandIn has a code for it.
        code.setText(BackendStandIn.await("the SMS sent to the phone", () -> BackendStandIn.smsCode(phone.substring(1))));
        BackendStandIn.await("an enabled send button", () -> enabled(login.findViewById(R.id.sendBtn))).performClick();
        // Robolectric does not launch started activities, so the next screen is read as an intent
        // from the application shadow, for example RegistrationFlowActivity for a new user.
        return BackendStandIn.await("the next screen", () -> Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    public static View enabled(View view) {
        // Returns null for a missing or disabled view, so that await keeps waiting.
        return view != null && view.isEnabled() ? view : null;
    }
}
