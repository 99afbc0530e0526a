/*
 * Walks from the main list to a project's preview and then to its complaints sheet, waiting at
 * each step with await. Robolectric records started intents instead of launching them, so the
 * preview is built by hand from the recorded intent.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.presentation;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.clickable;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The complaints that workers made about a project show on its preview, and open in a list. */
@RunWith(RobolectricTestRunner.class)
public class ProjectComplaintsFragmentTest {

    @Test
    public void theProjectsComplaintsOpenFromItsPreview() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        View list = Robolectric.buildActivity(RootActivity.class, main).setup().get().getWindow().getDecorView();
        clickable(await("the project's card", () -> shown(list, "Is the photo a shop front?"))).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // Null until the card's click has started an activity; getNextStartedActivity also removes
        // the intent it returns.
        Intent preview = await("the preview", () -> Shadows.shadowOf(app).getNextStartedActivity());
        TaskPreviewActivity screen = Robolectric.buildActivity(TaskPreviewActivity.class, preview).setup().get();
        View problems = screen.findViewById(R.id.cvProblems);
        // isShown also needs every parent to be visible, so the button is clicked only once it is
        // really on screen.
        await("the complaints button", () -> problems.isShown() ? problems : null).performClick();

        String complaint = app.getString(R.string.requester_complaint_uncompletable_task);
        await("the complaint in the list", () -> {
            ProjectComplaintsFragment sheet = (ProjectComplaintsFragment) screen.getSupportFragmentManager()
                    .findFragmentByTag("ProjectComplaintsTag");
            // The sheet is a dialog fragment, so its rows live in the dialog's own window, not in
            // the activity's.
            return sheet == null || sheet.getView() == null ? null : shown(sheet.getDialog().getWindow().getDecorView(), complaint);
        });
    }
}
