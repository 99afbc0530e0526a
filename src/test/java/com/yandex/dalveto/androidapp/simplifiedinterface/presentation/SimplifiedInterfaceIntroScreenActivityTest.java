/*
 * Robolectric test that SimplifiedInterfaceIntroScreenActivity, built after sign-in, stays open
 * until its exit button is clicked.
 */
package com.yandex.dalveto.androidapp.simplifiedinterface.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-in worker sees the intro, and its single button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SimplifiedInterfaceIntroScreenActivityTest {

    @Test
    public void theIntroClosesWithItsButton() throws Exception {
        BackendStandIn.signIn("worker", "worker");
        SimplifiedInterfaceIntroScreenActivity intro =
                Robolectric.buildActivity(SimplifiedInterfaceIntroScreenActivity.class).setup().get();
        // This is checked first, so the later assertion shows that the click, not the setup,
        // finished the screen.
        assertFalse(intro.isFinishing());

        intro.findViewById(R.id.exitButton).performClick();

        // No wait is used, so the click must finish the activity at once.
        assertTrue(intro.isFinishing());
    }
}
