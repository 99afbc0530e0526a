/*
 * Writes and reads through the web view storage DAO on one background thread, then reopens the
 * database from the module to see that the value outlived closing.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageDao;
import com.yandex.dalveto.androidapp.workspace.services.webview.storage.WebViewLocalStorageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewDatabaseTest {

    /**
     * Every DAO call goes through this single thread rather than the test's own thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private <T> T onIo(Callable<T> call) throws Exception {
        // get blocks until the call ends and rethrows its failure wrapped in an
        // ExecutionException, which fails the test.
        return io.submit(call).get();
    }

    @Test
    public void theTaskPageStoreKeepsTheLatestValueOfAKeyUntilItIsOlderThanTheCut() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        WebViewDatabaseModule module = new WebViewDatabaseModule();
        WebViewDatabase database = module.webViewDatabase(context);
        WebViewLocalStorageDao dao = module.webViewLocalStorageDao(database);

        onIo(() -> {
            dao.upsert(new WebViewLocalStorageEntity("task-1", "{\"step\":1}", 1000L));
            // The same key written again replaces its row, so task-1 now holds step 2 at time
            // 3000.
            dao.upsert(new WebViewLocalStorageEntity("task-1", "{\"step\":2}", 3000L));
            dao.upsert(new WebViewLocalStorageEntity("task-2", "old", 500L));
            // With a cut of 2000, task-2 at 500 is removed, while task-1 at 3000 is kept.
            dao.delete(2000L);
            return null;
        });

        assertEquals("{\"step\":2}", onIo(() -> dao.select("task-1")));
        assertNull(onIo(() -> dao.select("task-2")));
        // Closed before reopening, so the later read of task-1 comes from what was stored, not
        // from the open instance.
        database.close();

        WebViewDatabase reopened = module.webViewDatabase(context);
        assertEquals("{\"step\":2}", onIo(() -> module.webViewLocalStorageDao(reopened).select("task-1")));
        reopened.close();
    }
}
