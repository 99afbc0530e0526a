package com.yandex.dalveto.androidapp.versions.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.versions.CheckResultAction;
import com.yandex.dalveto.androidapp.versions.CheckResultData;
import com.yandex.dalveto.androidapp.versions.CompareVersionResult;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: the backend's platform versions (seeded max 9.99.99 above the app's 2.55.0) make the app offer an update. */
@RunWith(RobolectricTestRunner.class)
public class SupportedVersionCheckerImplTest {

    @Test
    public void aNewerMaxVersionOnTheBackendOffersTheUpdate() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        // the device's part: the store that installed the app
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        SupportedVersionChecker checker = DalvetoApplication.getInjectManager().getMainComponent().getSupportedVersionChecker();
        assertFalse(checker.hasNewMaxVersion());

        CheckResultData result = checker.checkVersionForced().blockingGet();

        assertEquals(CompareVersionResult.NEW_MAX_VERSION, result.getCompareVersionResult());
        assertEquals("9.99.99", result.getMaxAvailableVersion());
        assertTrue(result.getCheckResultAction() instanceof CheckResultAction.ShowMaxVersionDialog);
        assertTrue(checker.hasNewMaxVersion());
        assertEquals(CompareVersionResult.NEW_MAX_VERSION, checker.checkVersionCached().blockingGet().getCompareVersionResult());
    }
}
