package com.yandex.dalveto.androidapp.profile.presentation.edit;

import android.app.Application;
import android.view.View;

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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditFragmentTest {

    @Test
    public void anEditedLastNameIsSavedToTheWorkersProfile() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        saveLastName("Testerson");
        saveLastName("Tester"); // the seeded worker's own, for the other tests of the run
    }

    private static void saveLastName(String name) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ProfileRouterActivity activity = Robolectric.buildActivity(ProfileRouterActivity.class,
                ProfileRouterActivity.getProfileEditStartIntent(app)).setup().get();
        RegistrationInputFieldView lastName = BackendStandIn.await("the profile", () -> activity.findViewById(R.id.fieldLastName));
        BackendStandIn.await("the edit menu item", () -> Shadows.shadowOf(activity).clickMenuItem(R.id.edit) ? true : null);
        View save = BackendStandIn.await("the save button", () -> visible(activity.findViewById(R.id.buttonSave)));
        lastName.getUnderlyingEditText().setText(name);
        ShadowLooper.idleMainLooper();
        save.performClick();
        BackendStandIn.await("the saved last name " + name, () -> name.equals(DalvetoApplication.getInjectManager()
                .getMainComponent().getUserManager().fetch().blockingGet().getLastName()) ? true : null);
    }

    private static View visible(View view) {
        return view != null && view.isShown() && view.isEnabled() ? view : null;
    }
}
