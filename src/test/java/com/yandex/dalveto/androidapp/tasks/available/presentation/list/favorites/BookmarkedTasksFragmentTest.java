/*
 * Runs the main screen twice from one sign-in intent, to see a bookmark made on the device reach
 * the favourites page and that page stay chosen. A pending row is written, the sync work is
 * awaited until nothing is NOT_SYNCED, the second tab is picked, and the first activity is
 * destroyed before a new one is built. The finally block writes the opposite row and re-enqueues
 * the sync until it clears. Both helpers answer null for "not yet", so await keeps polling.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.favorites;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static com.yandex.dalveto.androidapp.BackendStandIn.shown;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.BookmarkSyncStatus;
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksTabsFragment;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksSyncWork;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * A project bookmarked on the device is sent by the bookmarks sync work and listed on the favourites tab; the
 * main screen opens on that tab when it was the last one open. The bookmark is taken back at the end, so that the
 * stand-in's worker is left as seeded.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkedTasksFragmentTest {

    @Test
    public void theFavouritesTabOpenLastListsTheBookmarkedProjectOnTheNextStart() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // a device names the app's process after its package; WorkManager runs works at once only there
        context.getApplicationInfo().processName = context.getPackageName();
        Intent main = BackendStandIn.signIn("worker", "worker");
        BackendStandIn.validatedNetwork();
        PendingBookmarksRepository bookmarks = DalvetoApplication.getInjectManager().getWorkerComponent().getPendingBookmarksRepository();
        // Blocked on before any activity exists, so the row is in the repository before anything
        // reads it.
        bookmarks.insert(new PendingBookmarksDataModel(102L, true, false, BookmarkSyncStatus.NOT_SYNCED)).blockingAwait();
        try {
            // The controller is kept so that the first screen can be paused, stopped and destroyed
            // later.
            ActivityController<RootActivity> first = Robolectric.buildActivity(RootActivity.class, main).setup();
            await("the bookmark's sync", () -> synced(bookmarks));
            ((TabLayout) first.get().findViewById(R.id.tabs)).getTabAt(1).select();
            await("the bookmarked project", () -> shownOnFavourites(first.get()));
            // Ending the whole lifecycle makes the next build a fresh launch, so the favourites
            // tab must come from what the first run stored.
            first.pause().stop().destroy();

            RootActivity again = Robolectric.buildActivity(RootActivity.class, main).setup().get();
            await("the bookmarked project on the next start", () -> shownOnFavourites(again));
            List<Fragment> pages = again.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager().getFragments();
            // Exactly one favourites page may be among the pager's children; a restored page next
            // to a new one would count two.
            assertEquals(1, pages.stream().filter(BookmarkedTasksFragment.class::isInstance).count());
        } finally {
            bookmarks.insert(new PendingBookmarksDataModel(102L, false, false, BookmarkSyncStatus.NOT_SYNCED)).blockingAwait();
            await("the bookmark's removal", () -> {
                // Enqueued on each poll, so a sync runs whenever none is pending, until no row is
                // left NOT_SYNCED.
                BookmarksSyncWork.enqueueIfNotPending();
                return synced(bookmarks);
            });
        }
    }

    /**
     * Returns null, not false, while any row is NOT_SYNCED, because await waits for a non-null
     * answer; an empty repository counts as synced.
     */
    private static Boolean synced(PendingBookmarksRepository bookmarks) {
        return bookmarks.loadAll(List.of(BookmarkSyncStatus.NOT_SYNCED)).blockingGet().isEmpty() ? true : null;
    }

    /** The bookmarked project's card on the favourites page, once the page is the one shown. */
    private static View shownOnFavourites(RootActivity root) {
        Fragment tabs = root.getSupportFragmentManager().findFragmentById(R.id.content);
        ViewPager pager = root.findViewById(R.id.view_pager);
        // Null until the tabs fragment fills the content container, the pager exists and its
        // current item is index 1, the favourites page.
        if (!(tabs instanceof AvailableTasksTabsFragment) || pager == null || pager.getCurrentItem() != 1) {
            return null;
        }
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof BookmarkedTasksFragment && page.getView() != null) {
                return shown(page.getView(), "Check opening hours on site");
            }
        }
        return null;
    }
}
