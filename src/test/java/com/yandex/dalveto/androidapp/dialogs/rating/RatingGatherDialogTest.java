/*
 * Checks that rating a project from the done-task screen sends one combined grade back through the
 * callback and closes the dialog without a toast. RatingGatherDialog is shown in a bare activity's
 * fragment manager with a call place, two ids and results::add as its listener. The test waits for
 * the fragment by its tag, clicks stars in two grade rows, presses the positive button and waits
 * for the first result. The star helper finds the RatingBar inside a row and picks a star from it.
 */
package com.yandex.dalveto.androidapp.dialogs.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.RatingBar;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingGatherDialogTest {

    @Test
    public void aProjectRatedFromTheDoneTaskIsSentAndTheDialogCloses() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        FragmentActivity doneTasks = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Filled by the dialog's callback; the await below reads it once a first value has landed.
        List<Double> results = new ArrayList<>();

        RatingGatherDialog.show(doneTasks.getSupportFragmentManager(), CallPlace.DONE_TASK, 1001L, 101L, results::add);
        DialogFragment dialog = BackendStandIn.await("the rating dialog",
                () -> (DialogFragment) doneTasks.getSupportFragmentManager().findFragmentByTag(RatingGatherDialog.TAG));
        Dialog form = dialog.requireDialog();
        // Five stars for the common grade and three for the instruction grade; the expected 4.0 is
        // their mean, (5 + 3) / 2.
        star(form, R.id.common_grade, 5).performClick();
        star(form, R.id.instruction_grade, 3).performClick();
        form.findViewById(R.id.button_positive).performClick();

        // A delta of 0 makes the result match exactly 4.0.
        assertEquals(4.0, BackendStandIn.await("the rating result", () -> results.isEmpty() ? null : results.get(0)), 0);
        // No toast was shown on the way, and the tag lookup below returning null shows the dialog
        // fragment was removed.
        assertNull(ShadowToast.getLatestToast());
        assertNull(doneTasks.getSupportFragmentManager().findFragmentByTag(RatingGatherDialog.TAG));
    }

    /** The given star of the grade's row. */
    private static View star(Dialog form, int grade, int stars) {
        // The row is found by the grade's id; the RatingBar is looked for among its direct
        // children only.
        ViewGroup row = form.findViewById(grade);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof RatingBar) {
                // Stars are counted from 1, so the fifth star is child index 4 of the bar.
                return ((RatingBar) row.getChildAt(i)).getChildAt(stars - 1);
            }
        }
        // Reached when the row has no RatingBar child, so a changed layout fails here with a plain
        // message.
        throw new AssertionError("no rating bar in the grade's row");
    }
}
