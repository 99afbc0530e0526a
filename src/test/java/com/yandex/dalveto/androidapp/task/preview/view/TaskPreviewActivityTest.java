/*
 * Follows a tap from the main list to a project's preview. The test signs in, starts RootActivity
 * with the returned intent, waits for the project's card by its title and clicks it, then takes
 * the next started activity from the application's shadow. That intent must name
 * TaskPreviewActivity, which is then launched by hand, and the test waits until the description
 * and the requester text appear. The two screens are driven separately because Robolectric records
 * started activities but does not launch them.
 */
package com.yandex.dalveto.androidapp.task.preview.view;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.clickable;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A project's card in the list opens its preview, with the project's details from the backend. */
@RunWith(RobolectricTestRunner.class)
public class TaskPreviewActivityTest {

    @Test
    public void theCardOpensThePreviewOfItsProject() throws Exception {
        // The intent returned by signIn is the one RootActivity is started with.
        Intent main = BackendStandIn.signIn("worker", "worker");
        View list = Robolectric.buildActivity(RootActivity.class, main).setup().get().getWindow().getDecorView();
        // The card is found by its title text once the list has loaded it from the backend.
        clickable(await("the project's card", () -> shown(list, "Is the photo a shop front?"))).performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // The click only records the intent, so the intent is read from the application shadow,
        // and await retries until it is there.
        Intent preview = await("the preview", () -> Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals(TaskPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // The recorded intent is passed on unchanged, so the preview gets whatever extras the card
        // put into it.
        View details = Robolectric.buildActivity(TaskPreviewActivity.class, preview).setup().get().getWindow().getDecorView();
        await("the project's description", () -> shown(details, "Look at each photo and answer yes or no."));
        await("the project's requester", () -> shown(details, "Street Data Lab"));
    }
}
