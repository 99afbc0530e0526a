/*
 * Checks LoginMetadata.merge. The receiver's own puid, timestamp, name and email are kept. Its
 * null phone is filled from the other record. The auth types become an ordered union without
 * duplicates, and merging with null returns the very same instance.
 */
package com.yandex.dalveto.androidapp.auth.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONArray;
import org.junit.Test;

public class LoginMetadataTest {

    @Test
    public void mergingKeepsOwnValuesFillsTheMissingOnesAndUnitesAuthTypes() throws Exception {
        LoginMetadata mine = new LoginMetadata("1", 100, new JSONArray("[\"password\",\"sms\"]"), "Ann", null, "");
        LoginMetadata other = new LoginMetadata("2", 200, new JSONArray("[\"sms\",\"social\"]"), "Other", "+7***12", "a@b.c");

        LoginMetadata merged = mine.merge(other);

        assertEquals("1", merged.getPuid());
        assertEquals(100, merged.getLoginTimestamp());
        // sms is in both arrays but appears once, after the receiver's own entries and before
        // social, which only the other record has.
        assertEquals("[\"password\",\"sms\",\"social\"]", merged.getAuthTypes().toString());
        assertEquals("Ann", merged.getDisplayName());
        assertEquals("+7***12", merged.getMaskedPhone());
        assertEquals("", merged.getEmail());
        assertSame(mine, mine.merge(null));
    }
}
