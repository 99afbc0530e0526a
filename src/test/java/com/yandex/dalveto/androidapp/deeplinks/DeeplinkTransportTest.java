/*
 * Checks where a pending link is recovered from: one on the start intent wins over one in the
 * saved state, the saved one is used when the intent carries none, and with neither the result is
 * null. appendDeeplink writes to both kinds of carrier, an Intent and a Bundle.
 */
package com.yandex.dalveto.androidapp.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeeplinkTransportTest {

    @Test
    public void aLinkRidesOnTheStartIntentAndTheSavedStateStandsInForIt() {
        PendingDeepLinkData link = new PendingDeepLinkData(Uri.parse("dalveto://money"), LinkSource.MESSAGE);
        PendingDeepLinkData saved = new PendingDeepLinkData(Uri.parse("dalveto://tasks/available"), LinkSource.MESSAGE);
        Bundle state = DeeplinkTransport.Companion.appendDeeplink(new Bundle(), saved);

        Intent start = DeeplinkTransport.Companion.appendDeeplink(new Intent(), link);

        assertEquals(link, DeeplinkTransport.Companion.extractDeeplinkData(start, state));
        // A fresh Intent carries no link, so the saved Bundle supplies it.
        assertEquals(saved, DeeplinkTransport.Companion.extractDeeplinkData(new Intent(), state));
        assertNull(DeeplinkTransport.Companion.extractDeeplinkData(new Intent(), null));
    }
}
