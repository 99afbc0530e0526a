/*
 * Robolectric test that the drawer's Other section shows an About row and that clicking it starts
 * AboutActivity. row walks the window's views depth-first for a RecyclerView child that holds the
 * title. text checks for a TextView with that title anywhere beneath a view. nextFrame moves the
 * looper clock before each search so layout can catch up. Starts made before the click are
 * drained, so the awaited Intent is the row's own.
 */
package com.yandex.dalveto.androidapp.support.presentation.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.support.presentation.about.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The drawer's "Other" item shows the section, and its About row opens the About screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OtherFragmentTest {

    private static View row(View view, String title) {
        // Only direct children of a RecyclerView can match, so a TextView with the same title
        // elsewhere is not returned.
        if (view.getParent() instanceof RecyclerView && text(view, title)) {
            return view;
        }
        // The loop condition doubles as the type check: a view that is not a group runs no
        // iterations and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean text(View view, String title) {
        // A TextView decides alone. contentEquals compares characters, so styled text matches on
        // its characters.
        if (view instanceof TextView) {
            return title.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (text(((ViewGroup) view).getChildAt(i), title)) {
                return true;
            }
        }
        return false;
    }

    /** Robolectric lays views out in frames, which come only as its clock moves. */
    private static View nextFrame(View view) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return view;
    }

    @Test
    public void theOtherSectionOpensAbout() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        Application app = ApplicationProvider.getApplicationContext();
        ShadowApplication started = shadowOf(app);
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        BackendStandIn.openFromDrawer(root, R.id.others);

        // nextFrame runs inside the lambda, so each poll advances time 20 ms before searching.
        View about = BackendStandIn.await("the About row", () -> row(nextFrame(root.getWindow().getDecorView()), app.getString(R.string.about)));
        // getNextStartedActivity removes one Intent per call, so this loop empties the queue.
        while (started.getNextStartedActivity() != null) {
            // the screens started before the click
        }
        about.performClick();

        // The method reference polls the same queue, which now holds only starts made after the
        // click.
        Intent opened = BackendStandIn.await("the About screen", started::getNextStartedActivity);
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());
    }
}
