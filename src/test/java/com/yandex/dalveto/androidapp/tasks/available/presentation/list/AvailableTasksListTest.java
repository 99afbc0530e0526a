package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;

import android.content.Intent;
import android.view.View;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the signed-in worker's main screen lists the available projects that the backend offers. */
@RunWith(RobolectricTestRunner.class)
public class AvailableTasksListTest {

    @Test
    public void theSeededProjectsAreListed() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        View root = Robolectric.buildActivity(RootActivity.class, main).setup().get().getWindow().getDecorView();
        await("the first project's card", () -> shown(root, "Is the photo a shop front?"));
        await("the second project's card", () -> shown(root, "Check opening hours on site"));
    }
}
