package com.yandex.dalveto.androidapp.achievements.presentation.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

/** The achievements screen shows the signed-in worker's badge categories and awarded badges from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsOverviewFragmentTest {

    @Test
    public void theAwardedBadgeIsShownUnderItsCategory() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        // A bare AppCompatActivity hosts the fragment in android.R.id.content. commitNow creates
        // the fragment's views before the polling starts.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, AchievementsOverviewFragment.Companion.getNewInstance()).commitNow();

        View screen = activity.getWindow().getDecorView();
        BackendStandIn.await("the seeded badge", () -> {
            // Each check advances the paused main looper by 20 ms and runs what is due, so
            // main-thread work such as delivered backend results can land between checks.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return shows(screen, R.id.achievementName, "First task") ? screen : null;
        });
        // Checked only after the badge is found, against the same view tree, so the category must
        // be shown along with it.
        assertTrue("its category is not shown", shows(screen, R.id.categoryName, "Beginner"));
    }

    @Test
    public void readMarksOfAwardsTheBackendDoesNotKnowAreDropped() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        AchievementsInteractor achievements = DalvetoApplication.getInjectManager().getWorkerComponent().getAchievementsInteractor();
        // blockingAwait stores the mark for an award id the backend does not have before sending
        // begins.
        achievements.markAsRead(Collections.singletonList("no-such-award")).blockingAwait();

        TestObserver<Void> sending = achievements.sendReadMarks().test();
        // await hands back the observer once it has terminated. assertComplete shows that an id
        // the backend does not know does not fail the sending.
        BackendStandIn.await("the read marks sent", () -> sending.isTerminated() ? sending : null).assertComplete();
        // A pending count of 0 means the unknown mark was dropped rather than kept to be sent
        // again.
        assertEquals(Integer.valueOf(0), achievements.getPendingReadEventsCount().blockingFirst());
    }

    /**
     * Searches the tree depth-first for a TextView with that id and text. contentEquals compares
     * any CharSequence, so styled text matches too.
     */
    private static boolean shows(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), id, text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
