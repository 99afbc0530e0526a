/*
 * Lists the callbacks a presenter uses to drive a select screen: updating the item list, toggling
 * loading and empty states, finishing with a chosen item, and a converter that ties subscriptions
 * to the screen's lifecycle.
 */
package com.yandex.dalveto.androidapp.registration.select.common;

import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

public interface SelectItemView<T extends SelectorItem> {
    void finishWithSelectedItem(final T selectorItem);

    void updateAdapter(List<T> items);

    void showLoading();

    void hideLoading();

    void showEmptyResultView();

    void showStartEmptyView();

    void hideEmptyView();

    <T2> AutoDisposeConverter<T2> bindToLifecycle();
}
