package com.yandex.dalveto.androidapp.profile.domain.interactors;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The drawer's logout, confirmed, logs the worker out through the LogoutInteractor and opens the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LogoutInteractorImplTest {

    @Test
    public void loggingOutFromTheDrawerEndsTheSessionAndDropsTheWorker() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        root.findViewById(R.id.logout).performClick();
        // The dialog is looked up by its title string, and await retries until it is showing.
        Dialog confirm = BackendStandIn.await("the logout dialog", () -> BackendStandIn.dialog(root.getString(R.string.logout_dialog_title)));
        confirm.findViewById(R.id.custom_dialog_posivite_button).performClick();

        Application app = ApplicationProvider.getApplicationContext();
        // getNextStartedActivity takes one started intent per poll, so earlier starts, such as
        // screens opened at sign-in, are passed over until LoginActivity comes up.
        BackendStandIn.await("the sign-in screen", () -> {
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        DalvetoApplicationComponent component = DalvetoApplication.getInjectManager().getMainComponent();
        // blockingGet waits on the authorized() Single, so the check sees the state after logout
        // has finished.
        assertFalse(component.getKeycloakAuthService().authorized().blockingGet());
        assertFalse(component.getUserManager().isWorker());
    }
}
