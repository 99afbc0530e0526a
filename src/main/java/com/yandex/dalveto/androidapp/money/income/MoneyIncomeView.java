/*
 * Operations an income screen exposes: replacing the displayed IncomeItem list, toggling an empty
 * state and showing a toast.
 */
package com.yandex.dalveto.androidapp.money.income;

import androidx.annotation.StringRes;

import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.money.income.model.IncomeItem;

import java.util.List;

public interface MoneyIncomeView {
    void onListUpdated(List<IncomeItem> items);
    void showEmpty();
    void hideEmpty();
    void showToast(@StringRes int stringId);
    LoadingViewSwitcher getLoadingViewSwitcher();
    /**
     * Besides the display calls above, the screen also supplies its loading switcher and builds a
     * standard error view.
     */
    @SuppressWarnings({"unchecked", "rawtypes"}) StandardErrorsView createStandardErrorView();
}
