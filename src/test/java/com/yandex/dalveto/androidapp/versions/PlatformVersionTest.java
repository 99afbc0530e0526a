/*
 * Checks compareVersions. Dotted parts compare as numbers, so 1.10 is above 1.9, and missing
 * trailing parts count as zero. Malformed input throws IncorrectVersionFormatException.
 */
package com.yandex.dalveto.androidapp.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlatformVersionTest {

    @Test
    public void versionsCompareNumericallyPartByPart() throws Exception {
        assertTrue(PlatformVersion.compareVersions("1.10", "1.9") > 0);
        assertTrue(PlatformVersion.compareVersions("2.0", "10.0") < 0);
        assertTrue(PlatformVersion.compareVersions("1.2.1", "1.2") > 0);
        assertEquals(0, PlatformVersion.compareVersions("1.2", "1.2.0"));
        // The DEV part is skipped, so 1.DEV.2 compares as 1.2.
        assertEquals(0, PlatformVersion.compareVersions("1.DEV.2", "1.2"));
        // An empty string compares equal to 0.0.
        assertEquals(0, PlatformVersion.compareVersions("", "0.0"));
    }

    @Test
    public void aMalformedVersionIsAFormatError() {
        assertThrows(IncorrectVersionFormatException.class, () -> PlatformVersion.compareVersions("1.2.", "1.2.1"));
        assertThrows(IncorrectVersionFormatException.class, () -> PlatformVersion.compareVersions("1.b", "1.2"));
        // 3000000000 is larger than Integer.MAX_VALUE and is rejected as a format error instead of
        // being compared.
        assertThrows(IncorrectVersionFormatException.class, () -> PlatformVersion.compareVersions("3000000000", "1"));
    }
}
