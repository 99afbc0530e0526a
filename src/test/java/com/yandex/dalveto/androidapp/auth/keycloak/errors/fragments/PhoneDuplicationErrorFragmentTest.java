/*
 * Starts from the new user's phone prompt that InputPhoneFragmentTest prepares and enters the
 * phone of the seeded worker. It then follows the refusal screen back to the sign-in providers
 * list and checks that the Keycloak session is no longer authorized. Each asynchronous step is
 * awaited by polling for the view or fragment it should produce.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhoneFragmentTest;
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListFragment;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneDuplicationErrorFragmentTest {

    @Test
    public void aNewUserGivingAWorkersPhoneIsRefusedAndClosingLogsOut() throws Exception {
        FragmentActivity login = InputPhoneFragmentTest.newUserAskedForAPhone();
        // The field appears asynchronously, so the test polls for it rather than reading it once.
        RegistrationInputFieldView input = BackendStandIn.await("the phone field", () -> login.findViewById(R.id.inputField));
        input.getUnderlyingEditText().setText("+79990000001"); // the seeded worker's secure phone
        // Clicking waits for the send button to become enabled, as a tap before that would not
        // send the phone.
        BackendStandIn.await("an enabled send button", () -> InputPhoneFragmentTest.enabled(login.findViewById(R.id.sendBtn))).performClick();

        PhoneDuplicationErrorFragment refusal = BackendStandIn.await("the phone duplication screen",
                () -> find(login.getSupportFragmentManager(), PhoneDuplicationErrorFragment.class));
        TextView title = refusal.requireView().findViewById(R.id.tvErrorTitle);
        // The title, with non-breaking spaces turned into plain ones, is the failure message. The
        // check only needs the digits "999" from the entered phone.
        assertTrue(title.getText().toString().replace('\u00a0', ' '), title.getText().toString().contains("999"));

        refusal.requireView().findViewById(R.id.backBtn).performClick();
        // The back button must lead to the providers list and leave the user signed out, as the
        // next line checks.
        BackendStandIn.await("the providers list", () -> find(login.getSupportFragmentManager(), KeycloakSocialListFragment.class));
        assertFalse(DalvetoApplication.getInjectManager().getMainComponent().getKeycloakAuthService().authorized().blockingGet());
    }

    /**
     * Walks each fragment and, depth-first, its child fragments. A match counts only once its view
     * exists, so a fragment added but not yet created is skipped.
     */
    private static <T> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            T found = type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment)
                    : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
