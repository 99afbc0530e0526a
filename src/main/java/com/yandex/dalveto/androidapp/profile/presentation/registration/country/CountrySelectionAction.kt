/*
 * Defines every action the country selection screen exchanges in its MVI loop. UI events come from
 * the fragment's views, and side effects carry the results of searching and validating countries.
 * Because both groups are sealed, a `when` over them can be exhaustive.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.country

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.list.CountrySuggestViewModel

sealed interface CountrySelectionAction {
    sealed interface UiEvent : CountrySelectionAction {
        class QueryTextChanged(val query: String) : UiEvent
        object ContinueClicked : UiEvent
        class SuggestClicked(
            val suggest: CountrySuggestViewModel
        ) : UiEvent
    }

    sealed interface SideEffect : CountrySelectionAction {
        /**
         * The selected country is nullable, so this result can arrive with no country chosen.
         */
        class SearchCountriesFinishedWithSuccess(val listItems: List<AdapterItem>, val selectedCountry: Country?) : SideEffect
        class ValidateCountryFinishedWithSuccess(val result: CountrySelectionContract) : SideEffect
        object ValidateCountryFinishedWithError : SideEffect
    }
}
