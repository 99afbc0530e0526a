/*
 * Checks that the invalid-phone dialog, shown for a missing secure phone, sends the worker to the
 * profile's phones page when its positive button is pressed. The test signs in, builds a bare
 * activity, shows the dialog through InvalidPhoneDialogFactory, and finds it by its message text.
 * It then clicks the button and reads Robolectric's record of started activities until a view
 * intent turns up.
 */
package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.dialogs.InvalidPhoneDialogFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoToProfileDialogTest {

    @Test
    public void theGoToProfileButtonOpensTheProfilePage() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BackendStandIn.browserInstalled();

        InvalidPhoneDialogFactory.show(screen, "SECURE_PHONE_MISSING", true);
        Dialog dialog = BackendStandIn.await("the go-to-profile dialog",
                () -> BackendStandIn.dialog(screen.getString(R.string.invalid_phone_MISSING)));
        dialog.findViewById(R.id.custom_dialog_posivite_button).performClick();

        Intent page = BackendStandIn.await("the profile page", () -> {
            // Each getNextStartedActivity call takes one intent off the record. An intent with
            // another action is consumed and null is returned for it, so only a view intent is
            // handed back as the page.
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next == null || Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        // Only the path is compared, so the page may sit under any scheme and host.
        assertEquals("/profile/phones", Uri.parse(page.getDataString()).getPath());
    }
}
