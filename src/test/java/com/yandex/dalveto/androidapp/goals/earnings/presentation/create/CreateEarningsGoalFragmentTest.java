/*
 * Checks that a goal made on the create screen is kept and shown on the goal screen with its
 * target and month label. After sign-in, the create fragment is added to a bare activity. The test
 * sets the amount seek bar and the month duration, then clicks create. The goal fragment is then
 * added over it, and the test polls its target text. show adds each fragment synchronously and
 * idles the main looper so posted view work runs.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.create;

import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalAmountViewModel;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A goal made on the create screen is kept, and the goal screen shows its target and span. */
@RunWith(RobolectricTestRunner.class)
public class CreateEarningsGoalFragmentTest {

    @Test
    public void theCreatedGoalIsShownOnTheGoalScreen() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        show(activity, new CreateEarningsGoalFragment());
        ((SeekBar) activity.findViewById(R.id.seekBarAmount)).setProgress(EarningsGoalAmountViewModel.FIFTY.ordinal());
        // Idling lets listeners posted by the seek bar change run before the duration is picked.
        ShadowLooper.idleMainLooper();
        ((RadioGroup) activity.findViewById(R.id.radioGroupDuration)).check(R.id.radioButtonDurationMonth);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.buttonCreateGoal).performClick();

        show(activity, new EarningsGoalFragment());
        TextView target = activity.findViewById(R.id.textViewTargetAmount);
        // Each poll idles 20 ms of main-looper time, so delayed posts move on between checks until
        // the text reads $50.00.
        BackendStandIn.await("the goal's target", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // contentEquals compares against the CharSequence from getText without converting it
            // first.
            return "$50.00".contentEquals(target.getText()) ? target : null;
        });
        // The label is expected as the month statistics string in lower case.
        assertEquals(activity.getString(R.string.earnings_goal_view_statistics_target_month).toLowerCase(),
                ((TextView) activity.findViewById(R.id.textViewTargetAmountLabel)).getText().toString());
    }

    /** Shows the fragment over the ones before it, which go on working: the create screen's save is not cut off. */
    private static void show(AppCompatActivity activity, Fragment fragment) {
        // add rather than replace keeps the earlier fragment alive; commitNow attaches the
        // fragment before idling runs its posted work.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }
}
