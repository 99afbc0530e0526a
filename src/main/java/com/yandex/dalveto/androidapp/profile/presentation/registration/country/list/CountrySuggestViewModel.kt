/*
 * Wraps a country and its selected flag as a list item. Two rows count as the same item when their
 * country codes match, even if their selection differs.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.profile.domain.entities.Country

data class CountrySuggestViewModel(
    val country: Country,
    val isSelected: Boolean
) : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean =
        (other as? CountrySuggestViewModel)?.let { suggest -> country.code == suggest.country.code } ?: false
}
