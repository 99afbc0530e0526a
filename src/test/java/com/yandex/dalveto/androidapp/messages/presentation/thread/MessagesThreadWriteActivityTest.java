package com.yandex.dalveto.androidapp.messages.presentation.thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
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

/** Job 50: a reply written in a thread is kept until the sync sends it to the backend. */
@RunWith(RobolectricTestRunner.class)
public class MessagesThreadWriteActivityTest {

    private static MsgThreadItem reply(MessageThreadsInteractor messages, MsgThread thread, String text) {
        MsgThreadItem found = null;
        try (Cursor items = (Cursor) messages.loadItemsRx(thread.getLocalThreadId()).blockingGet()) {
            while (items.moveToNext()) {
                MsgThreadItem item = MessageThreadItemsTable.fromCursor(items);
                if (item.getTextObject().toString().contains(text)) {
                    found = item;
                }
            }
        }
        return found;
    }

    @Test
    public void theReplyIsSentByTheSync() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        MessageThreadsInteractor messages = DalvetoApplication.getInjectManager().getWorkerComponent().getMessageThreadsInteractor();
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

        MessagesThreadWriteActivity screen = Robolectric.buildActivity(MessagesThreadWriteActivity.class,
                MessagesThreadWriteActivity.Companion.startIntent(app, thread)).setup().get();
        ((EditText) screen.findViewById(R.id.message_reply_text)).setText("Thank you!");
        screen.findViewById(R.id.send_button).performClick();
        BackendStandIn.await("the screen closed", () -> screen.isFinishing() ? screen : null);
        assertFalse(reply(messages, thread, "Thank you!").isSynced());

        messages.syncAll().blockingGet();
        assertTrue(reply(messages, thread, "Thank you!").isSynced());
    }
}
