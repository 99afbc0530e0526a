/*
 * Tests the languages flow reached from the skills screen, signed in as the seeded worker
 * linguist. openLanguagesSelection opens the skills screen from the drawer, taps add language and
 * returns the query field inside the chip input. The first test saves once with nothing added,
 * then picks Español from the suggestions, saves, and checks the fetched worker's languages JSON.
 * The second adds a chip and removes it with delete key presses. Both tests share that worker;
 * only the first one saves.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit.languages;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * From the skills screen, "add language" opens the languages flow; a language picked there and saved is added
 * to the worker's languages. The seeded worker "linguist" (English only) is this test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagesFlowFragmentTest {

    @Test
    public void aLanguageAddedFromTheSkillsScreenIsSavedToTheWorker() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn("linguist", "linguist")).setup().get();
        TextView query = openLanguagesSelection(root);
        // Saved with no language added, the step stays and asks for one.
        root.findViewById(R.id.toolbar_action_button).performClick();
        // shown returns the view showing the text, or null, so await waits until the minimum-limit
        // note appears in the indicator.
        BackendStandIn.await("the note that a language is needed",
                () -> BackendStandIn.shown(root.findViewById(R.id.tv_indicator), root.getString(R.string.registration_languages_limit_min)));
        // A partial query; the suggestion list is expected to offer the full name Español.
        query.setText("Esp");
        BackendStandIn.clickable(BackendStandIn.await("the suggested language",
                () -> BackendStandIn.shown(root.findViewById(R.id.rv_suggestions), "Español"))).performClick();
        BackendStandIn.await("the chosen language's chip", () -> BackendStandIn.shown(root.findViewById(R.id.rv_text_input), "Español"));
        // Second save, now with a language chosen.
        root.findViewById(R.id.toolbar_action_button).performClick();

        // String.valueOf turns the array into compact JSON text, or into null when the key is
        // missing. The comparison is therefore order-sensitive: the existing EN must come before
        // the added ES.
        BackendStandIn.await("the worker's new languages", () -> "[\"EN\",\"ES\"]".equals(String.valueOf(DalvetoApplication
                .getInjectManager().getMainComponent().getUserManager().fetch().blockingGet().optJSONArray("languages"))) ? true : null);
    }

    /** With the query empty, a first delete checks the last chip and a second removes it; nothing is saved. */
    @Test
    public void deletingTwiceWithAnEmptyQueryRemovesTheLastChip() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn("linguist", "linguist")).setup().get();
        TextView query = openLanguagesSelection(root);
        // The second test picks another language so that a chip exists for the deletes to act on.
        query.setText("Рус");
        BackendStandIn.clickable(BackendStandIn.await("the suggested language",
                () -> BackendStandIn.shown(root.findViewById(R.id.rv_suggestions), "Русский"))).performClick();
        BackendStandIn.await("the chosen language's chip", () -> BackendStandIn.shown(root.findViewById(R.id.rv_text_input), "Русский"));
        // The query must be empty so that delete acts on the chips rather than on typed text.
        query.setText("");
        ShadowLooper.idleMainLooper();
        for (int press = 0; press < 2; press++) {
            // The key is sent through an input connection, as a soft keyboard sends it. The looper
            // is idled after each press, so the state left by the first press is in place before
            // the second.
            query.onCreateInputConnection(new EditorInfo()).sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            ShadowLooper.idleMainLooper();
        }
        // shown returns null once no view in the chip list shows the text, which ends the wait.
        BackendStandIn.await("the chip removed",
                () -> BackendStandIn.shown(root.findViewById(R.id.rv_text_input), "Русский") == null ? true : null);
    }

    private static TextView openLanguagesSelection(RootActivity root) throws Exception {
        BackendStandIn.openFromDrawer(root, R.id.skills);
        BackendStandIn.await("the skills screen's add language", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // the drawer's slide and the list's layout go on with the clock
            return (View) root.findViewById(R.id.v_clickable_area);
        }).performClick();
        // rv_text_input is looked up first because the query field lives inside it. Until the
        // selection screen is there, the lambda returns null.
        return BackendStandIn.await("the languages selection",
                () -> root.findViewById(R.id.rv_text_input) == null ? null : (TextView) root.findViewById(R.id.rv_text_input).findViewById(R.id.et_query));
    }
}
