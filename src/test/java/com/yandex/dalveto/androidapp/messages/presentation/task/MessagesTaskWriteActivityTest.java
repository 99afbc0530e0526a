/*
 * Signs in, writes a first message from the task-message screen, waits for that screen to close,
 * then syncs the messages. It then looks through the local outbox for the thread whose topic
 * matches the task's text and checks that its id begins with "th-". The screen's send and the
 * interactor's sync meet only through the local tables and the backend, so the sync runs only
 * after the screen has closed.
 */
package com.yandex.dalveto.androidapp.messages.presentation.task;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsTable;
import com.yandex.dalveto.androidapp.messages.entity.MsgFolder;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first message to a task's requester opens a new thread on the backend. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTaskWriteActivityTest {

    @Test
    public void theFirstMessageAboutATaskOpensAThreadOnTheBackend() throws Exception {
        // The returned intent is not needed here; only the signed-in state is.
        BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        // The first argument is the topic text that the outbox search below compares against.
        TaskMessageData task = new TaskMessageData("Is the photo a shop front?", "req-1", "Street Data Lab", "assignment-1");
        MessagesTaskWriteActivity screen = Robolectric.buildActivity(MessagesTaskWriteActivity.class,
                MessagesTaskWriteActivity.startIntent(app, task)).setup().get();

        ((EditText) screen.findViewById(R.id.message_reply_text)).setText("Is a kiosk a shop?");
        screen.findViewById(R.id.send_button).performClick();
        // Waiting for the screen to finish keeps the sync below from starting before the click's
        // work is done.
        BackendStandIn.await("the screen closed", () -> screen.isFinishing() ? screen : null);

        MessageThreadsInteractor messages = DalvetoApplication.getInjectManager().getWorkerComponent().getMessageThreadsInteractor();
        messages.syncAll().blockingGet();
        // Other tests' messages from the same worker may be in the outbox too: the task's thread is found by its topic.
        MsgThread sent = null;
        // try-with-resources closes the cursor even when fromCursor or the topic lookup throws.
        try (Cursor threads = (Cursor) messages.loadThreads(MsgFolder.OUTBOX, 10).blockingGet()) {
            while (sent == null && threads.moveToNext()) {
                MsgThread thread = MessageThreadsTable.fromCursor(threads);
                // The topic is a JSON object, and the string under its first key is compared; a
                // topic with no keys makes next() throw.
                sent = "Is the photo a shop front?".equals(thread.getTopic().optString(thread.getTopic().keys().next())) ? thread : null;
            }
        }
        // Checking for null first turns a missing thread into an assertion failure rather than a
        // NullPointerException.
        assertTrue(sent != null && sent.getThreadId().startsWith("th-"));
    }
}
