/*
 * Checks two SharedPreferences wrappers over one "prefs" file under a bare Application.
 * PushSubscriptionPrefs reports a last subscription only when a non-empty first id is stored, and
 * its reset clears the language and the check timestamp as well. WorkerPrefs keeps the maximum
 * reward, so a new wrapper over the same file reads it back.
 */
package com.yandex.dalveto.androidapp.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {

    private final SharedPreferences shared = ApplicationProvider.<Context>getApplicationContext()
            .getSharedPreferences("prefs", Context.MODE_PRIVATE);

    @Test
    public void aPushSubscriptionNeedsBothIdsAndResetForgetsIt() {
        PushSubscriptionPrefs preferences = new PushSubscriptionPrefs(shared);
        assertFalse(preferences.hasLastSubscription());

        // An empty first id, even with 42 as the second, does not count as a subscription.
        preferences.edit().putLastSubscribed("", 42).apply();
        assertFalse(preferences.hasLastSubscription());

        preferences.edit().putLastSubscribed("device-uuid", 42).putLastUpdatedLanguage("en").apply();
        assertTrue(preferences.hasLastSubscription());

        // The reset also drops the language stored with putLastUpdatedLanguage and leaves the
        // language check timestamp at 0.
        preferences.edit().resetLastSubscribed().apply();
        assertFalse(preferences.hasLastSubscription());
        assertNull(preferences.getLastUpdatedLanguage());
        assertEquals(0, preferences.getLastLanguageCheckTs());
    }

    @Test
    public void theHighestRewardSeenStaysWhenThePreferencesAreOpenedAgain() {
        WorkerPrefs preferences = new WorkerPrefs(shared);
        preferences.setMinAssignmentReward(new BigDecimal("0.50"));
        preferences.setMaxAssignmentReward(new BigDecimal("7.50"));
        // The value is read through a fresh WorkerPrefs over the same file. BigDecimal.equals
        // compares scale, so "7.50" must come back with two decimal places; "7.5" would fail.
        assertEquals(new BigDecimal("7.50"), new WorkerPrefs(shared).getMaxAssignmentReward());
    }
}
