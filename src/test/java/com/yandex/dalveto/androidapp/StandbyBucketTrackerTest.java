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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reporting.ErrorReporter;
import tracking.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandbyBucketTrackerTest {

    @Test
    public void theBucketIsReportedOnlyWhenItChanges() {
        Context context = ApplicationProvider.getApplicationContext();
        List<Object> buckets = new ArrayList<>();
        ErrorReporter.register(new AnalyticsTracker() {
            @Override
            public boolean isForApiKey(String apiKey) {
                return true;
            }

            @Override
            public void trackError(Throwable error, String message) {
            }

            @Override
            public void trackEvent(String event, Map<String, Object> attributes) {
                if ("app_standby_bucket_info".equals(event)) {
                    buckets.add(attributes.get("bucket"));
                }
            }

            @Override
            public void pauseSession() {
            }

            @Override
            public void resumeSession() {
            }
        });
        ShadowUsageStatsManager usageStats = shadowOf(context.getSystemService(UsageStatsManager.class));

        usageStats.setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_FREQUENT);
        StandbyBucketTracker.trackBucket(context);
        StandbyBucketTracker.trackBucket(context);
        usageStats.setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE);
        StandbyBucketTracker.trackBucket(context);

        assertEquals(List.of("FREQUENT", "RARE"), buckets);
    }
}
