package com.yandex.dalveto.androidapp.tasks.emptystate.presentation;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;

import android.view.View;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A suspicious worker (seeded `suspect`: the tasks authority is not issued) whose fiscal status asks for
 * verification gets the empty state in place of the task list, with its reason and the button to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyStateFragmentTest {

    @Test
    public void aSuspiciousWorkerSeesWhyNoTasksAreShown() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn("suspect", "suspect"))
                .setup().get();
        View screen = root.getWindow().getDecorView();
        await("the empty state's reason",
                () -> shown(screen, root.getString(R.string.available_tasks_warning_empty_state_verification_description)));
        await("the verification form button", () -> shown(screen, root.getString(R.string.profile_verification_status_action_fill)));
    }

    /**
     * A suspicious worker (seeded `payee`) whose fiscal status gives no reason: the empty state closes itself and the
     * task list takes its place.
     */
    @Test
    public void withoutAReasonTheEmptyStateGivesWayToTheTaskList() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn("payee", "payee"))
                .setup().get();
        View screen = root.getWindow().getDecorView();
        await("the task list", () -> shown(screen, "Is the photo a shop front?"));
    }
}
