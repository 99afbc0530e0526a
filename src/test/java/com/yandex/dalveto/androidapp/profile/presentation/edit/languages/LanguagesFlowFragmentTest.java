package com.yandex.dalveto.androidapp.profile.presentation.edit.languages;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 44: from the skills screen, "add language" opens the languages flow; a language picked there and saved is added
 * to the worker's languages. The seeded worker "linguist" (English only) is this test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagesFlowFragmentTest {

    @Test
    public void aLanguageAddedFromTheSkillsScreenIsSavedToTheWorker() throws Exception {
        Intent main = BackendStandIn.signIn("linguist", "linguist");
        RootActivity root = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        DrawerLayout drawer = root.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        root.findViewById(R.id.skills).performClick();
        drawer.closeDrawer(GravityCompat.START, false);
        BackendStandIn.await("the skills screen's add language", () -> (View) root.findViewById(R.id.v_clickable_area)).performClick();

        TextView query = BackendStandIn.await("the languages selection",
                () -> root.findViewById(R.id.rv_text_input) == null ? null : (TextView) root.findViewById(R.id.rv_text_input).findViewById(R.id.et_query));
        query.setText("Esp");
        BackendStandIn.await("the suggested language", () -> {
            RecyclerView suggestions = root.findViewById(R.id.rv_suggestions);
            return BackendStandIn.shown(suggestions, "Español");
        });
        BackendStandIn.clickable(BackendStandIn.shown(root.findViewById(R.id.rv_suggestions), "Español")).performClick();
        BackendStandIn.await("the chosen language's chip", () -> BackendStandIn.shown(root.findViewById(R.id.rv_text_input), "Español"));
        root.findViewById(R.id.toolbar_action_button).performClick();

        BackendStandIn.await("the worker's new languages", () -> "[\"EN\",\"ES\"]".equals(String.valueOf(DalvetoApplication
                .getInjectManager().getMainComponent().getUserManager().fetch().blockingGet().optJSONArray("languages"))) ? true : null);
    }
}
