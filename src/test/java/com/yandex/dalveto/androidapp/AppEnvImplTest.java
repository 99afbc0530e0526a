/*
 * Checks that AppEnv returns the same web URL instance on repeated calls, and builds a new
 * instance after a locale-change broadcast reaches the app.
 */
package com.yandex.dalveto.androidapp;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppEnvImplTest {

    @Test
    public void aLocaleChangeMakesTheWebUrlBeBuiltAgain() {
        Context context = ApplicationProvider.getApplicationContext();
        AppEnv appEnv = DalvetoApplication.getInjectManager().getMainComponent().getAppEnv();
        String webUrl = appEnv.getWebUrl();
        assertSame(webUrl, appEnv.getWebUrl());

        context.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The broadcast is handled on the main looper, so the looper is idled before the URL is
        // read again.
        ShadowLooper.idleMainLooper();

        // the same text, built anew from the (possibly re-localised) string resource
        assertNotSame(webUrl, appEnv.getWebUrl());
    }
}
