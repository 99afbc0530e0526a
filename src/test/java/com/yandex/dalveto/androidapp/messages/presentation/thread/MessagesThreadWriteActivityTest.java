/*
 * Each test signs in, syncs and picks an answerable inbox thread. It then drives the thread-reply
 * screen to post a text and reads that thread's items back through the interactor to check the
 * reply's synced flag. The first test checks that the flag flips only after an explicit syncAll.
 * The second cuts the shadowed connectivity before sending, then checks for the offline toast and
 * that the reply is still unsynced. The helpers share no state, and each call reads the local
 * tables afresh.
 */
package com.yandex.dalveto.androidapp.messages.presentation.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsTable;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsTable;
import com.yandex.dalveto.androidapp.messages.entity.MsgFolder;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** A reply written in a thread is kept until the sync sends it to the backend; offline, the worker is told. */
@RunWith(RobolectricTestRunner.class)
public class MessagesThreadWriteActivityTest {

    /**
     * Scans all of the thread's items and keeps the last one whose text contains the given string,
     * or returns null, in which case the caller's isSynced() throws.
     */
    private static MsgThreadItem reply(MessageThreadsInteractor messages, MsgThread thread, String text) {
        MsgThreadItem found = null;
        try (Cursor items = (Cursor) messages.loadItemsRx(thread.getLocalThreadId()).blockingGet()) {
            while (items.moveToNext()) {
                MsgThreadItem item = MessageThreadItemsTable.fromCursor(items);
                // This is a substring match: a search for "Thank you!" also matches an item
                // reading "Thank you!!".
                if (item.getTextObject().toString().contains(text)) {
                    found = item;
                }
            }
        }
        return found;
    }

    /**
     * Runs a full sync first so the inbox has rows, then returns the last answerable thread in
     * cursor order; the assertion fails the test when there is none.
     */
    private static MsgThread answerable(MessageThreadsInteractor messages) {
        messages.syncAll().blockingGet();
        MsgThread thread = null;
        try (Cursor threads = (Cursor) messages.loadThreads(MsgFolder.INBOX, 10).blockingGet()) {
            while (threads.moveToNext()) {
                MsgThread each = MessageThreadsTable.fromCursor(threads);
                if (each.isAnswerable()) {
                    thread = each;
                }
            }
        }
        assertNotNull(thread);
        return thread;
    }

    /**
     * Returns only once the reply screen is finishing, so callers read the items after the click
     * has been handled.
     */
    private static void send(Application app, MsgThread thread, String text) throws Exception {
        MessagesThreadWriteActivity screen = Robolectric.buildActivity(MessagesThreadWriteActivity.class,
                MessagesThreadWriteActivity.Companion.startIntent(app, thread)).setup().get();
        ((EditText) screen.findViewById(R.id.message_reply_text)).setText(text);
        screen.findViewById(R.id.send_button).performClick();
        BackendStandIn.await("the screen closed", () -> screen.isFinishing() ? screen : null);
    }

    @Test
    public void theReplyIsSentByTheSync() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        MessageThreadsInteractor messages = DalvetoApplication.getInjectManager().getWorkerComponent().getMessageThreadsInteractor();
        MsgThread thread = answerable(messages);

        send(app, thread, "Thank you!");
        // Read before any further sync: the reply is stored locally but not yet marked synced.
        assertFalse(reply(messages, thread, "Thank you!").isSynced());

        // Only this sync is expected to send the reply and mark it synced.
        messages.syncAll().blockingGet();
        assertTrue(reply(messages, thread, "Thank you!").isSynced());
    }

    @Test
    public void offlineTheReplyWaitsWithANotice() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        MessageThreadsInteractor messages = DalvetoApplication.getInjectManager().getWorkerComponent().getMessageThreadsInteractor();
        // The thread is found while the network is still up; connectivity is cut only afterwards.
        MsgThread thread = answerable(messages);
        // the device's part: no network
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        // Both Wi-Fi and mobile are reported disconnected and unavailable, so neither type counts
        // as a connection.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false,
                    NetworkInfo.State.DISCONNECTED));
        }

        send(app, thread, "Sent offline");

        assertEquals(app.getString(R.string.message_send_offline), ShadowToast.getTextOfLatestToast());
        assertFalse(reply(messages, thread, "Sent offline").isSynced());
    }
}
