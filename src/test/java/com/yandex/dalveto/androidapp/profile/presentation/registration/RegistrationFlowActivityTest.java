/*
 * Runs the whole registration for a new user. InputPhoneFragmentTest's helpers confirm a fresh
 * phone and hand over the intent that starts RegistrationFlowActivity. Its steps are filled in
 * order, each ended by the continue button: personal data with the agreements box, then country,
 * then languages. The end is checked twice: the next started activity must be RootActivity, and
 * the fetched user must read as a worker with the entered name, country GB and languages EN and
 * ES.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhoneFragmentTest;
import com.yandex.dalveto.androidapp.resources.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowActivityTest {

    @Test
    public void aNewUserRegistersWithPersonalDataCountryAndLanguagesAndLandsOnTheMainScreen() throws Exception {
        Intent next = InputPhoneFragmentTest.confirmPhone(InputPhoneFragmentTest.newUserAskedForAPhone(),
                "+7999" + (1000000 + (int) (System.nanoTime() % 9000000)));
        Activity registration = Robolectric.buildActivity(RegistrationFlowActivity.class, next).setup().get();
        TextView firstName = BackendStandIn.await("the personal data", () -> registration.findViewById(R.id.et_first_name));
        firstName.setText("Nova");
        // Each field change is followed by idling the main looper, so its listeners run before the
        // next field is set.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((TextView) registration.findViewById(R.id.et_last_name)).setText("Worker");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((TextView) registration.findViewById(R.id.et_birth_date)).setText("05171990");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The agreements box must be ticked for the personal data step to pass.
        registration.findViewById(R.id.chk_dalveto_agreements).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        registration.findViewById(R.id.btn_continue).performClick();

        TextView query = BackendStandIn.await("the country step", () -> registration.findViewById(R.id.et_query));
        query.setText("United Kingdom");
        // A child count of exactly two is taken as the single match; any other count keeps the
        // wait going.
        BackendStandIn.await("the one country found", () -> ((androidx.recyclerview.widget.RecyclerView) registration.findViewById(R.id.rv_countries)).getChildCount() == 2 ? true : null);
        registration.findViewById(R.id.btn_continue).performClick();
        // The device's language comes preselected, as a chip before the query; a second one is added.
        BackendStandIn.await("the preselected English chip", () -> BackendStandIn.shown(registration.findViewById(R.id.rv_text_input), "English"));
        ((TextView) registration.findViewById(R.id.rv_text_input).findViewById(R.id.et_query)).setText("Esp");
        // pick taps the last suggestion row once the list holds more than one row.
        pick(registration, R.id.rv_suggestions, "a language");
        registration.findViewById(R.id.btn_continue).performClick();

        // Completion registers the worker, and the flow ends on the main screen.
        Intent main = BackendStandIn.await("the screen the registration ends on", () -> Shadows.shadowOf(registration).getNextStartedActivity());
        // Class names are compared because the started intent carries a ComponentName rather than
        // a class.
        assertEquals(RootActivity.class.getName(), main.getComponent().getClassName());
        User user = DalvetoApplication.getInjectManager().getMainComponent().getUserManager().fetch().blockingGet();
        // One string joins role, display name, country and the languages JSON, so a single
        // mismatch shows all four values in the failure message.
        assertEquals("WORKER Nova Worker GB [\"EN\",\"ES\"]", user.getRole() + " " + user.getDisplayName() + " "
                + user.optString("country") + " " + user.optJSONArray("languages"));
    }

    private static void pick(Activity screen, int list, String what) throws Exception {
        BackendStandIn.await(what, () -> {
            androidx.recyclerview.widget.RecyclerView items = screen.findViewById(list);
            // More than one child is required, and the last one is chosen; with one child or none,
            // the wait continues.
            return items != null && items.getChildCount() > 1 ? items.getChildAt(items.getChildCount() - 1) : null;
        }).performClick();
        // Idles the looper so the click's effects are in place before the caller's next step.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
