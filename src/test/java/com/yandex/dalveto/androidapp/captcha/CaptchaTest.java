/*
 * Checks getTimeoutSeconds: 59.9 seconds left is cut down to 59 whole seconds, and an expiry 1.5
 * seconds in the past gives 0 rather than a negative number.
 */
package com.yandex.dalveto.androidapp.captcha;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CaptchaTest {

    private static Captcha expiringIn(long millis) {
        return new Captcha("key", "https://captcha.example/image", System.currentTimeMillis() + millis, 1);
    }

    @Test
    public void theCaptchaTimeoutCountsWholeSecondsLeftAndStopsAtZero() {
        assertEquals(59, expiringIn(59_900).getTimeoutSeconds());
        assertEquals(0, expiringIn(-1_500).getTimeoutSeconds());
    }
}
