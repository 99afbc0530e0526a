package com.yandex.dalveto.androidapp.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {

    @Test
    public void wifiOnlyIsOnUntilTheUserTurnsItOff() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(new Settings(context).isWiFiOnly());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wifiOnly", false).apply();
        assertFalse(new Settings(context).isWiFiOnly());
    }
}
