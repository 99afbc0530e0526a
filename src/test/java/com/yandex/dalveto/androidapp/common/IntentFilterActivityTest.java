/*
 * Signs in a worker and starts the main screen, then opens the link activity with a money link
 * while that activity is not its task's root. Robolectric does not deliver started activities. So
 * the test checks the forwarded intent's target and its single-task launch mode, then hands the
 * intent to the existing main screen through newIntent. Last, it waits for the money fragment to
 * appear in the main screen's content.
 */
package com.yandex.dalveto.androidapp.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** A link that another app opens takes the signed-in worker's main screen to the linked screen. */
@RunWith(RobolectricTestRunner.class)
public class IntentFilterActivityTest {

    @Test
    public void aMoneyLinkOpensMoneyOnTheRunningMainScreen() throws Exception {
        ActivityController<RootActivity> main =
                Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn("worker", "worker")).setup();
        ActivityController<IntentFilterActivity> link = Robolectric.buildActivity(IntentFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("dalveto://money")));
        // The root flag is set before create, so the link is handled while the activity is not at
        // the root of its task.
        Shadows.shadowOf(link.get()).setIsTaskRoot(false);
        link.create();

        Intent next = Shadows.shadowOf(link.get()).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is a single task: Android hands the link to the one that runs.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, link.get().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        main.newIntent(next);
        BackendStandIn.await("the money screen", () ->
                main.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof MoneyMainFragment ? true : null);
    }
}
