/*
 * Provides a shared search-and-pick screen. A toolbar search field passes every text change and
 * every submit to the presenter, which loads matching items and sends them back through the
 * SelectItemView methods into a sorted RecyclerView adapter. Subclasses supply the hint, the
 * adapter and the presenter. onCreate builds the views, then the adapter, then the presenter, and
 * onResume asks the presenter to preload until a list has arrived. While the adapter is being
 * edited, the list is dimmed and the loading view is shown until the edit ends.
 */
package com.yandex.dalveto.androidapp.registration.select.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.a.c.b.SortedAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;

import java.util.List;

public abstract class SelectItemActivity<T extends SelectorItem & SortedAdapter.Item> extends BaseActivity
        implements SearchView.OnQueryTextListener, SortedAdapter.Callback, SelectItemView<T> {
    protected abstract String getQueryHint();

    private SortedAdapter<T> adapter;
    private SelectItemPresenter<T> presenter;
    /**
     * Set by updateAdapter and never cleared; it decides whether onResume runs the preload.
     */
    private boolean itemsLoaded;

    protected RecyclerView recyclerView;
    protected LoadingView loadingView;
    protected TextView emptyTextView;
    protected Toolbar toolBar;

    protected abstract SelectItemPresenter<T> createPresenter();

    protected abstract SelectorItemsAdapter<T> buildAdapter();

    @Override
    public <T2> AutoDisposeConverter<T2> bindToLifecycle() {
        // Subscriptions converted with this are disposed according to this activity's lifecycle,
        // so results that arrive after the screen has gone do not touch its views.
        return AutoDispose.a(AndroidLifecycleScopeProvider.a(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_activity);

        toolBar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadingView = (LoadingView) findViewById(R.id.loading);
        emptyTextView = (TextView) findViewById(R.id.empty_text_view);

        ActivityUtils.setupToolbar(this, toolBar);
        setSupportActionBar(toolBar);

        // The presenter is created last. Its later callbacks into updateAdapter and the loading
        // and empty views rely on the adapter and widgets set up here.
        adapter = buildAdapter();
        adapter.addCallback(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = createPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_item_activity_menu, menu);

        // Get the SearchView and set the searchable configuration
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setQueryHint(getQueryHint());
        // Expands the search field at once, so the user can type without first tapping the icon.
        searchView.onActionViewExpanded();

        ActivityUtils.removeSearchBarIcon(searchView);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public void onEditFinished() {
        // After an edit the list jumps back to the first item, and the half-transparent dimming
        // from onEditStarted is undone.
        recyclerView.scrollToPosition(0);
        recyclerView.animate().alpha(1);
        loadingView.hide();
    }

    @Override
    public void onEditStarted() {
        loadingView.show();
        recyclerView.animate().alpha(0.5f);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        presenter.onQueryChanged(newText);
        // Returning true tells SearchView that the event was handled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        presenter.onQuerySubmit(query);
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // This runs on each resume until a list has reached the adapter: a preload that a pause
        // cancelled runs again, and results already shown are kept.
        if (!itemsLoaded) {
            presenter.onViewInitialized();
        }
    }

    public void updateAdapter(List<T> items) {
        itemsLoaded = true;
        adapter.edit()
                .a(items)
                .a();
    }

    public void showLoading() {
        loadingView.show();
    }

    public void hideLoading() {
        loadingView.hide();
    }

    public void showStartEmptyView() {
        emptyTextView.setText(R.string.registration_empty_select_start_typing);
        emptyTextView.setVisibility(View.VISIBLE);
    }

    public void showEmptyResultView() {
        emptyTextView.setText(R.string.registration_empty_select_not_found);
        emptyTextView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        emptyTextView.setVisibility(View.GONE);
    }
}
