/*
 * Forces SDK_INT to API 23 through reflection and calls setSupportProgress(60, true) on a
 * horizontal bar that holds 10. It checks the bar still reads 10 right after the call, then runs
 * one second of the main looper and expects 60. The finally block puts the real SDK_INT back, so
 * the faked level cannot leak into later tests in the same process.
 */
package com.yandex.dalveto.androidapp.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Below API 24, where the platform bar cannot animate, the animator moves the progress to its target. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressAnimatorTest {

    @Test
    public void belowApi24TheProgressAnimatesFromTheOldValueToTheNew() {
        ProgressBar bar = new ProgressBar(ApplicationProvider.getApplicationContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setProgress(10);
        int sdk = Build.VERSION.SDK_INT;
        // VERSION_CODES.M is 23, one level below the API 24 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            new ProgressAnimator(bar).setSupportProgress(60, true);
            assertEquals("the new value is set before the animation", 10, bar.getProgress());
            // Runs the main looper for one second, which is enough for the queued animation frames
            // to reach the target value.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(60, bar.getProgress());
    }
}
