package com.yandex.dalveto.androidapp.messages.presentation.overview;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The drawer's messages screen lists the inbox threads that its background sync brings, and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MessagesMainFragmentTest {

    private static View shown(RootActivity root, String text) {
        // Robolectric lays views out as its clock moves
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return BackendStandIn.shown(root.getWindow().getDecorView(), text);
    }

    @Test
    public void theInboxListsTheSyncedThreadsAndOpensOne() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the device's part: the app's own process, where WorkManager runs the sync, and a validated network, as the
        // sync's network constraint asks
        app.getApplicationInfo().processName = app.getPackageName();
        Intent main = BackendStandIn.signIn("worker", "worker");
        BackendStandIn.validatedNetwork();
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        BackendStandIn.openFromDrawer(root, R.id.messages);

        BackendStandIn.await("the unread thread's row", () -> shown(root, "About your answers"));
        // the thread already read, so that the seeded unread one stays unread for other tests
        BackendStandIn.clickable(BackendStandIn.await("the read thread's row", () -> shown(root, "Welcome"))).performClick();

        BackendStandIn.await("the thread's message", () -> shown(root, "Welcome to Dalveto."));
    }
}
