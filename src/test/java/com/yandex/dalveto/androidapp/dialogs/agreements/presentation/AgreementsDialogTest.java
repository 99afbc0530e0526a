/*
 * Signs in the seeded worker and checks that the licence is pending before the main screen opens.
 * It then finds the dialog by its title and checks that the title, text and button stack top to
 * bottom in window coordinates, with text of non-zero height. It clicks agree and waits until
 * neither the licence nor the self-employed terms are pending. Last, it checks that the dialog has
 * closed.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsUpdateData;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After sign-in the main screen asks the worker to accept the agreements not yet accepted (the licence, kept on
 * the device, and the seeded worker's self-employed terms), its title above the terms and the terms above the button;
 * agreeing accepts them.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementsDialogTest {

    @Test
    public void theMainScreenAsksForTheAgreementsAndAgreeingAcceptsThem() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        AgreementsInteractor agreements = DalvetoApplication.getInjectManager().getWorkerComponent().getAgreements();
        // Checked before the activity starts, so the pending licence is the state the dialog has
        // to clear.
        assertTrue(agreements.getAgreementsToShow().blockingGet().isShowLicense());

        Robolectric.buildActivity(RootActivity.class, main).setup();
        String title = ApplicationProvider.getApplicationContext().getString(R.string.agreements_title);
        Dialog dialog = BackendStandIn.await("the agreements dialog", () -> BackendStandIn.dialog(title));
        View titleView = dialog.findViewById(R.id.custom_dialog_title);
        View text = dialog.findViewById(R.id.custom_dialog_text);
        View button = dialog.findViewById(R.id.custom_dialog_posivite_button);
        // A text of zero height would pass the ordering checks below trivially, so its height is
        // checked first.
        assertTrue(text.getHeight() > 0);
        // The edges may touch: one view's bottom may equal the next view's top.
        assertTrue("the title lies above the terms", top(titleView) + titleView.getHeight() <= top(text));
        assertTrue("the terms lie above the button", top(text) + text.getHeight() <= top(button));
        button.performClick();

        // Polled until both flags are clear, because the test does not wait on the acceptance the
        // click starts.
        AgreementsUpdateData left = BackendStandIn.await("the agreements accepted", () -> {
            AgreementsUpdateData now = agreements.getAgreementsToShow().blockingGet();
            return now.isShowLicense() || now.isShowSelfEmployed() ? null : now;
        });
        assertFalse(left.isShowTerms());
        assertFalse(dialog.isShowing());
    }

    private static int top(View view) {
        // getLocationInWindow fills x and then y, so index 1 is the view's top edge; for example,
        // a title at top 40 and 30 high ends at 70, which the text's top must reach or pass.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
