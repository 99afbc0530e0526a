/*
 * Follows a worker's path from the main list to a project's preview and on to the instructions
 * screen, then checks the HTML handed to its WebView. Each started activity is taken from
 * Robolectric's record of started intents and built by hand. Every step waits with await until its
 * view or value exists.
 */
package com.yandex.dalveto.androidapp.tasks.instruction;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.clickable;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A project's preview has an instructions button that opens the instructions screen, which shows the project's own text. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsActivityTest {

    @Test
    public void thePreviewsInstructionsButtonShowsTheProjectsInstructions() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        View list = Robolectric.buildActivity(RootActivity.class, main).setup().get().getWindow().getDecorView();
        clickable(await("the project's card", () -> shown(list, "Is the photo a shop front?"))).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        Intent preview = await("the preview", () -> shadowOf(app).getNextStartedActivity());
        View details = Robolectric.buildActivity(TaskPreviewActivity.class, preview).setup().get().getWindow().getDecorView();
        await("the instructions button", () -> {
            // Looked up on each poll, because the button may not be in the hierarchy yet.
            View button = details.findViewById(R.id.instructions_button);
            return button != null && button.isShown() ? button : null;
        }).performClick();
        Intent opened = await("the instructions screen", () -> shadowOf(app).getNextStartedActivity());
        // The recorded intent must target the instructions screen before it is used to build one.
        assertEquals(InstructionsActivity.class.getName(), opened.getComponent().getClassName());

        InstructionsActivity screen = Robolectric.buildActivity(InstructionsActivity.class, opened).setup().get();
        // The shadow keeps the arguments of the last loadDataWithBaseURL call instead of rendering
        // the page.
        ShadowWebView page = shadowOf((WebView) screen.findViewById(R.id.web_view_instructions));
        // Null until the screen has loaded its page into the WebView.
        ShadowWebView.LoadDataWithBaseURL shown = await("the instructions", page::getLastLoadDataWithBaseURL);
        // The page's data is also the failure message, and the paragraph only has to appear inside
        // it, since the page may wrap it.
        assertTrue(shown.data, shown.data.contains("<p>Answer <b>yes</b> when the photo shows the front of a shop.</p>"));
    }
}
