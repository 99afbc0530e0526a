package com.yandex.dalveto.androidapp.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.yandex.dalveto.androidapp.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The signed-in app's user/env refresh fetches the user, then the env once it has gone stale. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserInfoWorkTest {

    @Test
    public void theWorkFetchesAStaleEnvForTheSignedInWorker() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        BackendStandIn.signIn("worker", "worker");
        SharedPreferences env = context.getSharedPreferences("env-prefs", Context.MODE_PRIVATE);
        env.edit().clear().commit();

        // the device's network is up and validated, as WorkManager's network constraint asks
        BackendStandIn.validatedNetwork();

        UpdateUserInfoWork.enqueue();

        WorkManager workManager = WorkManager.getInstance(context);
        WorkInfo.State state = BackendStandIn.await("the refresh's end", () -> {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("UpdateUserInfoWork").get();
            return infos.isEmpty() || !infos.get(0).getState().isFinished() ? null : infos.get(0).getState();
        });
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        // the seeded env's EULA revision, fetched anew
        assertEquals(3, env.getInt("eulaRevision", 0));
    }
}
