/*
 * Checks the link parser on three kinds of link. An app-scheme link maps to its destination. A web
 * link carrying an encoded app link in app_deeplink maps to the inner link's destination. A link
 * on an unknown host maps to Unsupported and is reported as not fully parsed.
 */
package com.yandex.dalveto.androidapp.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalvetoDestinationTest {

    @Test
    public void appLinksAndWrappedWebLinksResolveToTheirScreens() {
        assertEquals(UriDestination.AvailableTasks.INSTANCE, DalvetoDestination.parseUri(Uri.parse("dalveto://tasks/available")).getValidUri());
        assertEquals(UriDestination.Money.INSTANCE,
                DalvetoDestination.parseUri(Uri.parse("https://yandex/?app_deeplink=" + Uri.encode("dalveto://money"))).getValidUri());

        ParseResult unknownHost = DalvetoDestination.parseUri(Uri.parse("https://example.org/money"));
        assertEquals(UriDestination.Unsupported.INSTANCE, unknownHost.getValidUri());
        assertFalse(unknownHost.isFullyParsed());
    }
}
