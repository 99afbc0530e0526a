/*
 * Holds the country search text, an optional error value and the list items, and finds the chosen
 * country among them.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.list.CountrySuggestViewModel

data class CountrySelectionState(
    val query: String = "",
    val queryError: Int? = null,
    val listItems: List<AdapterItem> = emptyList()
) {

    fun findSelectedCountry(): Country? {
        // Items that are not country suggestions are skipped, the first selected one wins, and
        // null comes back when none is selected.
        return listItems.filterIsInstance<CountrySuggestViewModel>().firstOrNull() { item -> item.isSelected }?.country
    }
}
