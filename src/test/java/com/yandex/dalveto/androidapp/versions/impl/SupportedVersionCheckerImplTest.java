package com.yandex.dalveto.androidapp.versions.impl;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's start checks the backend's platform versions (seeded max 9.99.99 above the app's 2.55.0)
 * and offers the update from the store that installed the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportedVersionCheckerImplTest {

    @Test
    public void aNewerMaxVersionOnTheBackendOffersTheUpdate() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        String offer = root.getString(R.string.new_max_version_available, root.getString(R.string.google_play_store_name));

        BackendStandIn.await("the update offer", () -> BackendStandIn.dialog(offer));
        assertTrue(DalvetoApplication.getInjectManager().getMainComponent().getSupportedVersionChecker().hasNewMaxVersion());
    }
}
