/*
 * Unit test that BookmarksStatusConverter maps each BookmarkSyncStatus to an int and back to the
 * same status, and reads 0 as UPDATED.
 */
package com.yandex.dalveto.androidapp.storage.v2.bookmarks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BookmarksStatusConverterTest {

    @Test
    public void bookmarkSyncStatusReadsBackAndAnUnknownIdCountsAsUpdated() {
        // Looping over values() also covers any status added later.
        for (BookmarkSyncStatus status : BookmarkSyncStatus.values()) {
            assertEquals(status, BookmarksStatusConverter.toBookmarksStatusType(BookmarksStatusConverter.toDataInt(status)));
        }
        assertEquals(BookmarkSyncStatus.UPDATED, BookmarksStatusConverter.toBookmarksStatusType(0));
    }
}
