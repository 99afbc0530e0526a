/*
 * Shows a screen with a toolbar title and a vertical list of help items drawn by
 * SupportCompositeHelpItemsAdapter. Callers build the launch Intent with getStartIntent, which
 * stores the title and an ArrayList copy of the items as extras. onCreate reads both back through
 * SavedStateUtils from the Intent and the saved Bundle, and onSaveInstanceState writes them under
 * the same keys so they survive recreation. If either value is missing, the activity finishes
 * without setting up the list.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem;
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import web.WebRouter;

/**
 * Composite Help Support Activity.
 */
public class SupportCompositeHelpViewActivity extends BaseSupportViewActivity {

    /**
     * These keys name both the Intent extras and the saved-state entries, so getStartIntent,
     * onCreate and onSaveInstanceState must all use the same ones.
     */
    private static final String EXTRA_TITLE = "EXTRA_SUPPORT_COMPOSITE_HELP_TITLE";
    private static final String EXTRA_ITEMS = "EXTRA_SUPPORT_COMPOSITE_HELP_ITEMS";

    private String title;
    /**
     * Declared as ArrayList because the Bundle and Intent parcelable-list methods take an
     * ArrayList.
     */
    private ArrayList<HelpItem> items;

    @Inject
    protected WebRouter webRouter;

    public static Intent getStartIntent(Context context, String title, List<HelpItem> items) {
        // The items are copied into a new ArrayList because putParcelableArrayListExtra requires
        // one, so HelpItem must be Parcelable.
        return new Intent(context, SupportCompositeHelpViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putParcelableArrayListExtra(EXTRA_ITEMS, new ArrayList<>(items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent component) {
        super.onCreate(savedInstanceState, component);
        // Fills webRouter before the adapter is created below, since each row's link listener
        // calls it.
        component.inject(this);

        setContentView(R.layout.support_composite_help_view_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);

        final RecyclerView itemsList = findViewById(R.id.items_list);

        final Intent intent = getIntent();
        title = SavedStateUtils.getStringArg(intent, savedInstanceState, EXTRA_TITLE);
        items =
                SavedStateUtils.getParcelableListArg(intent, savedInstanceState, EXTRA_ITEMS);

        // Both the title and the items are required to show the screen
        if (title == null || items == null) {
            finish();
        } else {
            setupWithInjections(component);
            setTitle(title);
            itemsList.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the same ArrayList that onSaveInstanceState later writes out.
            itemsList.setAdapter(new SupportCompositeHelpItemsAdapter(this, webRouter, items));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TITLE, title);
        outState.putParcelableArrayList(EXTRA_ITEMS, items);
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        component.inject(this);
    }
}
