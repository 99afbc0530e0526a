package com.yandex.dalveto.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.work.WorkManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The signed-in worker's main screen opens with its drawer and enqueues the worker's updates. */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    @Test
    public void theSignedInWorkerGetsTheMainScreenWithItsDrawer() throws Exception {
        // The intent is checked to name RootActivity before anything is built from it, so a change
        // to where sign-in leads fails here first.
        Intent main = BackendStandIn.signIn("worker", "worker");
        assertEquals(RootActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, main).setup();
        // Running the main looper's pending tasks lets work posted during setup finish before the
        // drawer and WorkManager are read.
        ShadowLooper.idleMainLooper();
        NavigationView navigation = controller.get().findViewById(R.id.nav_view);
        assertNotNull(navigation.getMenu().findItem(R.id.tasks_available));
        WorkManager work = WorkManager.getInstance(controller.get());
        for (String enqueued : new String[] {"UpdateUserInfoWork", "ActualizeAssignmentsWork"}) {
            // A unique name with no enqueued work gives an empty list. The name is passed as the
            // message so the failing name is reported.
            assertFalse(enqueued, work.getWorkInfosForUniqueWork(enqueued).get().isEmpty());
        }
    }
}
