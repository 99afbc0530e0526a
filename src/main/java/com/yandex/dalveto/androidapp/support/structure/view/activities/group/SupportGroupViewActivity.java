/*
 * Shows a titled list of support items and opens the matching screen when one is tapped. The title
 * and items travel as intent extras, the items as parcelables, and onCreate restores them from
 * saved state or the intent, finishing the activity if either is missing. Once the injected
 * StringsProvider and WebRouter are set, it builds a SupportActivityNavigationStrategy on itself.
 * It passes that strategy, the title and the items to SupportListItemsAdapter, which resolves item
 * texts and runs item actions on tap. onSaveInstanceState writes both values back under the extra
 * keys.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem;
import com.yandex.dalveto.androidapp.support.structure.view.SupportActivityNavigationStrategy;
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import web.WebRouter;

public class SupportGroupViewActivity extends BaseSupportViewActivity {
    private static final String EXTRA_TITLE = "EXTRA_SUPPORT_GROUP_TITLE";
    private static final String EXTRA_ITEMS = "EXTRA_SUPPORT_GROUP_ITEMS";

    private String title;
    private ArrayList<SupportItem> items;

    public static Intent getStartIntent(Context context, String title, List<SupportItem> items) {
        // The items are copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type, so callers can pass any List implementation.
        return new Intent(context, SupportGroupViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putParcelableArrayListExtra(EXTRA_ITEMS, new ArrayList<>(items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent composer) {
        super.onCreate(savedInstanceState, composer);
        setContentView(R.layout.support_group_view_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);
        RecyclerView itemsList = findViewById(R.id.items_list);

        Intent intent = getIntent();
        title = SavedStateUtils.getStringArg(intent, savedInstanceState, EXTRA_TITLE);
        items = SavedStateUtils.getParcelableListArg(intent, savedInstanceState, EXTRA_ITEMS);

        if (title == null || items == null) {
            finish();
            return;
        }

        // Injection must happen before the adapter is built, since webRouter and stringsProvider
        // stay null until then. It comes after the missing-extras check, so a screen that finishes
        // skips it.
        setupWithInjections(composer);
        setTitle(title);

        itemsList.setLayoutManager(new LinearLayoutManager(this));
        itemsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Navigation starts from this activity's context, so tapped items open new activities on
        // top of this one.
        SupportActivityNavigationStrategy supportView = new SupportActivityNavigationStrategy(this, webRouter);

        itemsList.setAdapter(new SupportListItemsAdapter(supportView, title, items, stringsProvider));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TITLE, title);
        outState.putParcelableArrayList(EXTRA_ITEMS, items);
    }

    @Inject
    StringsProvider stringsProvider;

    @Inject
    WebRouter webRouter;

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }
}
