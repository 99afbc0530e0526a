/*
 * Tests the secure-phone change in ProfileRouterActivity for the seeded worker. sendPhone opens
 * the profile, taps its phone row, types a number and presses send. changePhone goes on to fetch
 * the SMS code sent to that number, enter it and wait for the completion sheet, then checks that
 * the user manager reports the new phone. The second test sends the number already on the profile
 * and expects the same-phone error in the field, with the loading view gone. The shown and enabled
 * helpers return the view or null, the shape BackendStandIn.await polls on.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.phone;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.profile.presentation.common.RegistrationInputFieldView;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** From the profile, the worker changes the secure phone and confirms it with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneFragmentTest {

    @Test
    public void theWorkerChangesTheSecurePhoneWithTheSmsCode() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        // For a non-negative nanoTime, the remainder modulo 9000000 plus 1000000 always has seven
        // digits. For example, a remainder of 234567 gives +79991234567, which differs from the
        // seeded number.
        changePhone("+7999" + (1000000 + (int) (System.nanoTime() % 9000000)));
        changePhone("+79990000001"); // the seeded worker's own, for the other tests of the run
    }

    @Test
    public void thePhoneAlreadySecuredIsRefusedAndTheLoadingEnds() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        ProfileRouterActivity activity = sendPhone("+79990000001");
        RegistrationInputFieldView input = activity.findViewById(R.id.inputField);
        // The expected message is read from resources, so the check holds in any locale.
        String refused = activity.getString(R.string.connection_editing_same_phone_added_error);
        // shows searches the field's whole view tree, so the error text counts wherever inside the
        // custom view it is placed.
        BackendStandIn.await("the refusal", () -> shows(input, refused) ? input : null);
        // The loading view is found through the field's parent, as a sibling of the input. GONE
        // confirms that loading ended after the refusal.
        assertEquals(View.GONE, ((View) input.getParent()).findViewById(R.id.loadingView).getVisibility());
    }

    /** Opens the phone screen from the profile and sends the phone; the activity that shows it. */
    private static ProfileRouterActivity sendPhone(String phone) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ProfileRouterActivity activity = Robolectric.buildActivity(ProfileRouterActivity.class,
                ProfileRouterActivity.getProfileEditStartIntent(app)).setup().get();
        // Waits until the phone row is actually shown, not just inflated, before clicking.
        BackendStandIn.await("the profile's phone", () -> shown(activity.findViewById(R.id.phoneNumber))).performClick();
        RegistrationInputFieldView input = BackendStandIn.await("the phone field", () -> activity.findViewById(R.id.inputField));
        input.getUnderlyingEditText().setText(phone);
        // Lets the text change be handled so the send button can become enabled.
        ShadowLooper.idleMainLooper();
        BackendStandIn.await("an enabled send button", () -> enabled(activity.findViewById(R.id.sendBtn))).performClick();
        return activity;
    }

    private static void changePhone(String phone) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog(); // an earlier change's sheet, which may still show
        ProfileRouterActivity activity = sendPhone(phone);

        TextView code = BackendStandIn.await("the SMS code field", () -> activity.findViewById(R.id.editTextSms));
        // smsCode gets the number without its leading plus. await keeps polling until a code for
        // that number is available.
        code.setText(BackendStandIn.await("the SMS sent to " + phone, () -> BackendStandIn.smsCode(phone.substring(1))));
        ShadowLooper.idleMainLooper();
        BackendStandIn.await("an enabled send button", () -> enabled(activity.findViewById(R.id.sendBtn))).performClick();
        String done = activity.getString(R.string.validation_editing_finish_title);
        BackendStandIn.await("the phone changed sheet", () -> {
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The sheet must be a new dialog, still showing and containing the finish title;
            // getLatestDialog alone could return the previous change's sheet.
            return sheet != null && sheet != before && sheet.isShowing() && shows(sheet.getWindow().getDecorView(), done) ? sheet : null;
        });
        // The stored phone comes from a fresh fetch and is compared in the same plus-prefixed form
        // that was typed.
        assertEquals(phone, DalvetoApplication.getInjectManager().getMainComponent().getUserManager().fetch().blockingGet().getPhone());
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares against the CharSequence directly, so spans in the displayed text
        // do not matter.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first over the children. The loop condition fails at once for a view that isn't a
        // ViewGroup, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static View shown(View view) {
        return view != null && view.isShown() ? view : null;
    }

    private static View enabled(View view) {
        return view != null && view.isShown() && view.isEnabled() ? view : null;
    }
}
