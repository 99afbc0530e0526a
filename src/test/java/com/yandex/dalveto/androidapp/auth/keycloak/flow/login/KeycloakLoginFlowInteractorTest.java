/*
 * Drives a sign-in through BackendStandIn for three accounts the app refuses and checks where each
 * one ends up: on the right refusal fragment with the right message, logged out, and back on the
 * identity provider list once the refusal is closed. refused runs one account from start to
 * finish. It takes the activities that sign-in opened and searches the last one's fragment tree
 * with find. It waits for the message text and checks that the auth service reports no session. It
 * then clicks back and tears every activity down before the next account runs.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments.AccountWasBannedErrorFragment;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.fragments.SomethingWentWrongErrorFragment;
import com.yandex.dalveto.androidapp.auth.keycloak.social.presentation.KeycloakSocialListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A user whom the app does not let in, once signed in, is logged out onto the refusal screen for why, and closes it. */
@RunWith(RobolectricTestRunner.class)
public class KeycloakLoginFlowInteractorTest {

    @Test
    public void aBannedWorkerADeletedWorkerAndARequesterAreLoggedOutOntoTheirRefusalScreens() throws Exception {
        // Only the ban has a fragment of its own; the deleted and requester accounts share the
        // generic error fragment and differ only by the message string.
        refused("banned", AccountWasBannedErrorFragment.class, R.string.key_cloak_auth_account_banned_error_message);
        refused("deleted", SomethingWentWrongErrorFragment.class, R.string.welcome_deleted_worker_role);
        refused("requester", SomethingWentWrongErrorFragment.class, R.string.welcome_unsupported_roles);
    }

    private static void refused(String login, Class<? extends Fragment> screen, int message) throws Exception {
        List<ActivityController<?>> screens = BackendStandIn.signInScreens(login, login);
        // Index 0 is taken as the redirect receiver and the last index as the sign-in activity, so
        // this relies on the order in which signInScreens returns the controllers.
        assertTrue("the redirect receiver closes once it hands the answer on", screens.get(0).get().isFinishing());
        FragmentActivity signIn = (FragmentActivity) screens.get(screens.size() - 1).get();
        // find returns null until a matching fragment is attached and has a view, so this wait
        // covers the asynchronous navigation to the refusal.
        Fragment refusal = BackendStandIn.await(login + "'s refusal screen", () -> find(signIn.getSupportFragmentManager(), screen));
        BackendStandIn.await(login + "'s refusal", () -> BackendStandIn.shown(refusal.requireView(), signIn.getString(message)));
        // authorized() is a Single, and blockingGet waits on the test thread for its answer.
        assertFalse(login + " is logged out",
                DalvetoApplication.getInjectManager().getMainComponent().getKeycloakAuthService().authorized().blockingGet());
        // Closing the refusal goes back to the identity providers.
        refusal.requireView().findViewById(R.id.backBtn).performClick();
        BackendStandIn.await(login + "'s way back to the providers",
                () -> find(signIn.getSupportFragmentManager(), KeycloakSocialListFragment.class));
        // Each controller is driven through pause, stop and destroy in list order, so no activity
        // from this account is left running for the next one.
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    private static Fragment find(FragmentManager fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments.getFragments()) {
            // Searches depth first: a fragment matches only once its view exists, and otherwise
            // its child fragments are searched, so a screen nested inside a host fragment is still
            // found; the result is null when nothing matches.
            Fragment found = type.isInstance(fragment) && fragment.getView() != null ? fragment
                    : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
