/*
 * Drives the profile edit screen against BackendStandIn. It signs in as the seeded worker, reaches
 * the profile screen through the settings page's user card, saves a changed last name, then
 * restores the old name through a direct start intent. saveLastName opens ProfileRouterActivity,
 * waits for layout, checks that the first and last name fields don't overlap, switches to edit
 * mode from the menu, types and saves. It then polls the user manager until the fetched user
 * carries the name. Every wait goes through BackendStandIn.await, whose lambdas return null to
 * keep waiting.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit;

import static com.yandex.dalveto.androidapp.BackendStandIn.onScreen;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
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
        Intent main = BackendStandIn.signIn("worker", "worker");
        // Uses the intent captured from the settings card rather than building one, so the
        // navigation path is under test as well.
        saveLastName("Testerson", fromSettings(main));
        // the seeded worker's own, for the other tests of the run
        saveLastName("Tester", ProfileRouterActivity.getProfileEditStartIntent(ApplicationProvider.getApplicationContext()));
    }

    /** The settings page's user card, tapped where it shows on screen: the profile screen that it opens. */
    private static Intent fromSettings(Intent main) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // setup takes the activity through create, start and resume, so the drawer can be opened
        // on it.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        BackendStandIn.openFromDrawer(root, R.id.settings);
        View card = BackendStandIn.await("the user card on screen", () -> {
            View view = root.findViewById(R.id.profileView);
            // getGlobalVisibleRect is true only when part of the view is on screen. A card that
            // exists but is off screen or not yet laid out keeps the wait going.
            return view != null && view.getGlobalVisibleRect(new Rect()) ? view : null;
        });
        card.performClick();
        return BackendStandIn.await("the profile screen", () -> {
            // getNextStartedActivity removes each intent from the shadow's queue, so started
            // activities that don't match are dropped while polling.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            return next == null || next.getComponent() == null
                    || !ProfileRouterActivity.class.getName().equals(next.getComponent().getClassName()) ? null : next;
        });
    }

    private static void saveLastName(String name, Intent start) throws Exception {
        ProfileRouterActivity activity = Robolectric.buildActivity(ProfileRouterActivity.class, start).setup().get();
        RegistrationInputFieldView lastName = BackendStandIn.await("the profile", () -> activity.findViewById(R.id.fieldLastName));
        // A height above zero means layout has run; before that, the overlap check below would
        // compare views that have not been placed.
        BackendStandIn.await("the fields laid out", () -> lastName.getHeight() > 0 ? true : null);
        assertFalse("the first and last name fields cover one another",
                Rect.intersects(onScreen(activity.findViewById(R.id.fieldFirstName)), onScreen(lastName)));
        // clickMenuItem returns false until the menu holds the edit item, so the click is retried
        // until it lands.
        BackendStandIn.await("the edit menu item", () -> Shadows.shadowOf(activity).clickMenuItem(R.id.edit) ? true : null);
        View save = BackendStandIn.await("the save button", () -> visible(activity.findViewById(R.id.buttonSave)));
        lastName.getUnderlyingEditText().setText(name);
        // Runs pending main-thread work so the text change reaches the screen's listeners before
        // the save click.
        ShadowLooper.idleMainLooper();
        save.performClick();
        // Each poll reads the user back through the user manager with blockingGet, so the save is
        // confirmed from what the app fetches, not from the field.
        BackendStandIn.await("the saved last name " + name, () -> name.equals(DalvetoApplication.getInjectManager()
                .getMainComponent().getUserManager().fetch().blockingGet().getLastName()) ? true : null);
    }

    private static View visible(View view) {
        // Requires both isShown and isEnabled, so a save button that is present but hidden or
        // disabled is not clicked.
        return view != null && view.isShown() && view.isEnabled() ? view : null;
    }
}
