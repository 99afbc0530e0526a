/*
 * Exposes the presenter's getOrder as a function from CategorizedItems to Int, delegating each
 * call to the held presenter.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.settings.entity.CategorizedItems

private class SettingsPresenterOrder(
    private val presenter: SettingsPresenter
) : (CategorizedItems) -> Int {
    override fun invoke(categorizedItems: CategorizedItems): Int = presenter.getOrder(categorizedItems)
}
