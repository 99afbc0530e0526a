/*
 * Drives a select screen. Query changes and submits each ask the model for filtered items, and
 * onViewInitialized preloads the base list into the view. Every load goes through subscribeFor,
 * which wraps it with showLoading and hideLoading. It also delivers results on the Android main
 * thread, binds them to the view's lifecycle and sends errors to reportFilteredNonFatal.
 */
package com.yandex.dalveto.androidapp.registration.select.common;

import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public abstract class SelectItemPresenter<T extends SelectorItem> {
    protected final SelectItemView<T> view;
    protected final SelectItemModel<T> model;
    /**
     * Counts query changes so that only the latest result reaches the view. Example: typing "Mo"
     * then "Mos" sets it to 1 and then 2. If the "Mo" result arrives last, 1 != 2 and that result
     * is dropped.
     */
    private int queryGeneration;

    protected SelectItemPresenter(SelectItemView<T> view, SelectItemModel<T> model) {
        this.view = view;
        this.model = model;
    }

    public void onQueryChanged(String query) {
        Single<List<T>> result = model.loadFilteredItems(query);
        final int generation = ++queryGeneration;
        subscribeFor(result, list -> {
            if (generation == queryGeneration) {
                updateByQuery(query, list);
            }
        });
    }

    public void onQuerySubmit(String query) {
        Single<List<T>> result = model.loadFilteredItems(query);
        subscribeFor(result, list -> {
            // A submit picks an item only when exactly one matches; zero or several matches leave
            // the screen as it is.
            if (list.size() == 1) {
                view.finishWithSelectedItem(list.get(0));
            }
        });
    }

    public void onViewInitialized() {
        Single<List<T>> preload = model.preloadItems();
        subscribeFor(preload, view::updateAdapter);
    }

    //---------------------------------------------------------------------------------------------

    private void updateByQuery(String query, List<T> listItems) {
        if (listItems.isEmpty()) {
            if (query.isEmpty()) {
                view.showStartEmptyView();
            } else {
                view.showEmptyResultView();
            }
        } else {
            view.hideEmptyView();
        }

        view.updateAdapter(listItems);
    }

    private void subscribeFor(Single<List<T>> listObservable, Consumer<List<T>> onNext) {
        Single<List<T>> loaderListDecorator = listObservable
                .a((Disposable d) -> view.showLoading());
        loaderListDecorator.a(view::hideLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.bindToLifecycle())
                .subscribe(onNext, AnalyticUtils::reportFilteredNonFatal);
    }
}
