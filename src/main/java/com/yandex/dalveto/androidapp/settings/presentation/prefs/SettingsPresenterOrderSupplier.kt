/*
 * Exposes the presenter's getSelfEmployedOrder as a CategorizedItems-to-Int function, which fits a
 * comparable sort key; every call delegates to the presenter.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.settings.entity.CategorizedItems

private class SettingsPresenterOrderSupplier(
    private val presenter: SettingsPresenter
) : (CategorizedItems) -> Int {
    override fun invoke(
        categorizedItems: CategorizedItems
    ): Int = presenter.getSelfEmployedOrder(categorizedItems)
}
