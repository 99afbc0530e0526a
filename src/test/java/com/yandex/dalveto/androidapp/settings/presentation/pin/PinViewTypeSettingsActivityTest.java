/*
 * Robolectric test that the pin view chosen on PinViewTypeSettingsActivity is kept across two
 * launches. It starts BackendStandIn and fetches the environment through the main component's
 * interactor. It then builds the worker component from the user manager before any screen opens.
 * The first launch expects reward range checked, picks max reward and saves, and the second launch
 * must show max reward checked.
 */
package com.yandex.dalveto.androidapp.settings.presentation.pin;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;

import android.app.Activity;
import android.widget.RadioGroup;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.di.InjectManager;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinViewTypeSettingsActivityTest {

    @Test
    public void theSavedPinViewIsShownWhenTheScreenOpensAgain() throws Exception {
        BackendStandIn.start();
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        // As the splash does: the settings' defaults read the environment from the cache
        TestObserver<?> env = injectManager.getMainComponent().getEnvInteractor().fetch(true).test();
        // The lambda answers null until the observer has a value or an error, then asserts no
        // errors. assertNoErrors returns the non-null observer, which ends the wait.
        await("the environment", () -> env.valueCount() + env.errorCount() > 0 ? env.assertNoErrors() : null);
        injectManager.initWorkerComponent(injectManager.getMainComponent().getUserManager());

        Activity first = Robolectric.buildActivity(PinViewTypeSettingsActivity.class).setup().get();
        RadioGroup group = first.findViewById(R.id.radioGroup);
        // Reward range is what this setup stores at first. If another value were stored, this wait
        // would never be met.
        await("the stored pin view", () -> group.getCheckedRadioButtonId() == R.id.radioButtonRewardRange ? group : null);
        first.findViewById(R.id.radioButtonMaxReward).performClick();
        await("the chosen pin view", () -> group.getCheckedRadioButtonId() == R.id.radioButtonMaxReward ? group : null);
        first.findViewById(R.id.buttonSave).performClick();
        // Waiting for the finish makes sure the save ran before the second screen reads it.
        await("the screen to close", () -> first.isFinishing() ? first : null);

        Activity second = Robolectric.buildActivity(PinViewTypeSettingsActivity.class).setup().get();
        RadioGroup shown = second.findViewById(R.id.radioGroup);
        await("the saved pin view", () -> shown.getCheckedRadioButtonId() == R.id.radioButtonMaxReward ? shown : null);
    }
}

