/*
 * Checks the link path helpers and the link-source extra. getPathWithHost treats the host as the
 * first segment. indexOf finds a contiguous run that starts no later than the allowed skip, and
 * startsWith and endsWith compare the two ends of the path. The source extra round-trips an enum
 * value and refuses a name that does not match exactly.
 */
package com.yandex.dalveto.androidapp.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeeplinkUtilsTest {

    @Test
    public void aLinkIsSplitIntoHostAndPathSegments() {
        assertEquals(Arrays.asList("tasks", "available"), DeeplinkUtilsKt.getPathWithHost(Uri.parse("dalveto://tasks/available")));
        // subList(1, 3) skips the host at index 0 and keeps the two path segments.
        assertEquals(Arrays.asList("profile", "edit"), DeeplinkUtilsKt.getPathWithHost(Uri.parse("https://example.org/profile/edit")).subList(1, 3));
        // A link with a scheme and nothing after it yields null, not an empty list.
        assertNull(DeeplinkUtilsKt.getPathWithHost(Uri.parse("dalveto:")));
    }

    @Test
    public void pathsMatchAsContiguousRunsWithinTheAllowedSkip() {
        List<String> path = Arrays.asList("ru", "tasks", "active", "tasks", "active");
        List<String> tasksActive = Arrays.asList("tasks", "active");
        // The first run of tasks, active starts at index 1, and the later run at index 3 is not
        // reported.
        assertEquals(1, DeeplinkUtilsKt.indexOf(path, tasksActive, Integer.MAX_VALUE));
        // With skip 0 the run would have to start at index 0, where ru stands, so the result is
        // -1.
        assertEquals(-1, DeeplinkUtilsKt.indexOf(path, tasksActive, 0));
        assertTrue(DeeplinkUtilsKt.startsWith(path, tasksActive, 1));
        // Without a skip argument, the run at index 1 does not count as a start.
        assertFalse(DeeplinkUtils.startsWith(path, tasksActive));
        // endsWith needs the run to be the last elements, and money after it breaks that.
        assertFalse(DeeplinkUtilsKt.endsWith(Arrays.asList("tasks", "active", "money"), tasksActive));
        assertTrue(DeeplinkUtilsKt.endsWith(Arrays.asList("ru", "tasks", "active"), tasksActive));
        assertTrue(DeeplinkUtilsKt.endsWith(path, tasksActive));
        // A pattern longer than the list never matches.
        assertEquals(-1, DeeplinkUtilsKt.indexOf(tasksActive, path, Integer.MAX_VALUE));
    }

    @Test
    public void theLinkSourceTravelsWithTheIntent() {
        Intent intent = DeeplinkUtils.putLinkSourceExtra(new Intent(), LinkSource.GEO);
        assertEquals(LinkSource.GEO, DeeplinkUtils.getLinkSourceExtra(intent));
        // An empty value reads as null, while the lower-case geo throws, because enum names match
        // only in their exact case, as in GEO.
        assertNull(DeeplinkUtils.getLinkSourceExtra(new Intent().putExtra("source", "")));
        assertThrows(IllegalArgumentException.class,
                () -> DeeplinkUtils.getLinkSourceExtra(new Intent().putExtra("source", "geo")));
    }
}
