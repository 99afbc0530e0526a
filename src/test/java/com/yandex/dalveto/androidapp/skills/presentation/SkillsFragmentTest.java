/*
 * Robolectric test that SkillsFragment, hosted in a bare AppCompatActivity after sign-in, shows a
 * seeded skill row from the backend with its value and requester. Each poll advances the main
 * looper 20 ms. Then rowNamed walks the window's view tree for a RecyclerView child whose name
 * text matches.
 */
package com.yandex.dalveto.androidapp.skills.presentation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The skills screen lists the signed-in worker's skills by requester, with their values, from the backend. */
@RunWith(RobolectricTestRunner.class)
public class SkillsFragmentTest {

    @Test
    public void theWorkersRequesterSkillIsListedWithItsValue() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        // A plain AppCompatActivity hosts the fragment, so only the fragment's own code loads the
        // list.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when polling begins.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, SkillsFragment.Companion.getNewInstance()).commitNow();

        View row = BackendStandIn.await("the seeded skill's row", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return rowNamed(activity.getWindow().getDecorView(), "Photo check");
        });
        assertEquals("92", ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("Street Data Lab", ((TextView) row.findViewById(R.id.tv_requester)).getText().toString());
    }

    /** The list row whose name is the given one. */
    private static View rowNamed(View view, String name) {
        // Any direct child of a RecyclerView counts as a row. It matches only if its tv_name text
        // equals the name, and its own children are not searched further.
        if (view.getParent() instanceof RecyclerView) {
            TextView tvName = view.findViewById(R.id.tv_name);
            return tvName != null && name.contentEquals(tvName.getText()) ? view : null;
        }
        // Otherwise the search goes depth-first through children in order and returns the first
        // match. A leaf that is not a row gives null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowNamed(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
