/*
 * Checks that the worker's message threads come from the backend into the local inbox and that
 * marking one read is synced back. After sign-in, syncAll fills local storage. The test walks an
 * inbox cursor to count threads and find th-1, then checks the unread count before and after
 * markAsReadLocallyAsync. The two final syncAll calls show the local change is sent once and a
 * sync with nothing new answers false.
 */
package com.yandex.dalveto.androidapp.messages.interaction.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsTable;
import com.yandex.dalveto.androidapp.messages.entity.MsgFolder;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The worker's threads come from the backend into the inbox, and reading one clears the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageThreadsInteractorImplTest {

    @Test
    public void syncedThreadsReachTheInboxAndReadingOneIsSynced() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        MessageThreadsInteractor messages = DalvetoApplication.getInjectManager().getWorkerComponent().getMessageThreadsInteractor();

        // True here, as the first sync has data to bring in.
        assertTrue(messages.syncAll().blockingGet());
        MsgThread unread = null;
        int inbox;
        // The limit of 10 is above the 2 threads expected; try-with-resources closes the cursor.
        try (Cursor threads = (Cursor) messages.loadThreads(MsgFolder.INBOX, 10).blockingGet()) {
            inbox = threads.getCount();
            while (threads.moveToNext()) {
                // fromCursor reads the row the cursor sits on.
                MsgThread thread = MessageThreadsTable.fromCursor(threads);
                if ("th-1".equals(thread.getThreadId())) {
                    unread = thread;
                }
            }
        }
        assertEquals(2, inbox);
        assertNotNull(unread);
        assertFalse(unread.isRead());
        // The topic is JSON keyed by language code; optString gives an empty string for a missing
        // key.
        assertEquals("About your answers", unread.getTopic().optString("EN"));
        assertEquals(Integer.valueOf(1), messages.fetchUnreadCountLocally().blockingGet());

        assertTrue(messages.markAsReadLocallyAsync(unread).blockingGet());
        assertEquals(Integer.valueOf(0), messages.fetchUnreadCountLocally().blockingGet());
        // The first sync after the local read answers true; the next, with nothing changed,
        // answers false.
        assertTrue(messages.syncAll().blockingGet());
        assertFalse(messages.syncAll().blockingGet());
    }
}
