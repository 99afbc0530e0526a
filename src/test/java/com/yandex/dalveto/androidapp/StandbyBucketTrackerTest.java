/*
 * Drives StandbyBucketTracker against Robolectric's usage-stats shadow and reads what
 * TrackedEvents recorded, under a plain Application instead of the manifest's.
 */
package com.yandex.dalveto.androidapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;

import tracking.TrackedEvents;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandbyBucketTrackerTest {

    @Test
    public void theBucketIsReportedOnlyWhenItChanges() {
        Context context = ApplicationProvider.getApplicationContext();
        // Recording begins before the first trackBucket call, so every event the calls send is
        // captured.
        TrackedEvents tracked = TrackedEvents.record();
        ShadowUsageStatsManager usageStats = shadowOf(context.getSystemService(UsageStatsManager.class));

        usageStats.setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_FREQUENT);
        // Three calls see two buckets: FREQUENT, then FREQUENT again, which must add nothing, then
        // RARE. So the recorded bucket values are exactly [FREQUENT, RARE].
        StandbyBucketTracker.trackBucket(context);
        StandbyBucketTracker.trackBucket(context);
        usageStats.setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE);
        StandbyBucketTracker.trackBucket(context);

        assertEquals(List.of("FREQUENT", "RARE"), tracked.values("app_standby_bucket_info", "bucket"));
    }
}
