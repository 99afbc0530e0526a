/*
 * Holds the preloaded item list in a SingleSubject. loadFilteredItems chains off that subject with
 * a lambda that passes the list and the trimmed query to the subclass overload, and preloadItems
 * connects loadItems to the same subject.
 */
package com.yandex.dalveto.androidapp.registration.select.common;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.List;

public abstract class SelectItemModel<T extends SelectorItem> {
    private final SingleSubject<List<T>> items = SingleSubject.create();

    protected abstract Single<List<T>> loadFilteredItems(List<T> replacement, String query);

    public Single<List<T>> loadFilteredItems(String query) {
        return items
                .a((List<T> rawQuery) -> loadFilteredItems(rawQuery, query.trim()));
    }

    public Single<List<T>> preloadItems() {
        return loadItems().c(items);
    }

    protected abstract Single<List<T>> loadItems();
}
