package com.yandex.dalveto.androidapp.profile.presentation.registration.country

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.profile.presentation.area.list.HintItemViewModel
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.list.CountrySuggestViewModel
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import search.SearchHeaderItem
import java.util.concurrent.TimeUnit

class CountrySelectionPresenter(
    private val countryInteractor: CountryInteractor,
    private val router: Router,
    private val retainedData: CountrySelectionContract?,
    mainScheduler: Scheduler
) : BasePresenter<CountrySelectionAction, CountrySelectionState, Any>(mainScheduler) {

    init {
        // Seeds a state so withLatestFrom in observeContinueClicks has a value. A Continue click
        // that arrives before any state would otherwise be dropped.
        states.accept(CountrySelectionState())
    }

    private fun observeContinueClicks(): Disposable {
        // With no selected country, this emits an error action, which sets errorRes instead of
        // finishing the step.
        return actions.ofType(CountrySelectionAction.UiEvent.ContinueClicked::class.java)
                .withLatestFrom(states) { _, state ->
                    state.findSelectedCountry()?.let {
                        CountrySelectionAction.SideEffect.ValidateCountryFinishedWithSuccess(
                                CountrySelectionContract(it)
                        )
                    }
                            ?: CountrySelectionAction.SideEffect.ValidateCountryFinishedWithError
                }
                .subscribe { actions.accept(it) }
    }

    private fun observeQueryTextChanges(): Disposable {
        // The preselected country name is prepended after debounce, so the first search runs at
        // once. switchMap drops a slower earlier search when a newer query arrives.
        return actions.ofType(CountrySelectionAction.UiEvent.QueryTextChanged::class.java)
                .debounce(DEBOUNCE_TIME_MS, TimeUnit.MILLISECONDS)
                .map { it.query.trim() }
                .startWith(preselectedCountryName().toObservable())
                .switchMap { query ->
                    countryInteractor.searchSorted(query)
                            .onErrorReturnItem(emptyList()) // a failed search is shown as an empty result
                            .map { countries ->
                                val matchedCountry = countries.firstOrNull { country ->
                                    country.name.equals(query, true)
                                }
                                val listItems = buildList<AdapterItem> {
                                    // The header always comes first, even when the result list is
                                    // empty.
                                    add(SearchHeaderItem)

                                    if (countries.isEmpty()) {
                                        add(HintItemViewModel(R.string.search_no_result_header))
                                    } else {
                                        countries.map {
                                            CountrySuggestViewModel(it, it == matchedCountry)
                                        }.let(::addAll)
                                    }
                                }

                                CountrySelectionAction.SideEffect.SearchCountriesFinishedWithSuccess(listItems, matchedCountry)
                            }
                }
                .subscribe { actions.accept(it) }
    }

    private fun observeSuccessedValidations(): Disposable {
        return actions.ofType(CountrySelectionAction.SideEffect.ValidateCountryFinishedWithSuccess::class.java)
                .observeOn(mainScheduler)
                .subscribe {
                    router.finishStep(it.result)
                }
    }

    /**
     * Tapping an already selected suggestion does nothing. Tapping another one replays its name as
     * typed text, so the search marks it as the match.
     */
    private fun observeSuggestClicks(): Disposable {
        return actions.ofType(CountrySelectionAction.UiEvent.SuggestClicked::class.java)
                .map { if (it.suggest.isSelected) Maybe.empty() else Maybe.just(it.suggest.country.name) }
                .flatMapMaybe { it }
                .map { CountrySelectionAction.UiEvent.QueryTextChanged(it) }
                .subscribe { actions.accept(it) }
    }

    /**
     * Falls back to a default name when there is no retained code or fetch completes without an
     * item.
     */
    private fun preselectedCountryName(): Single<String> {
        return Maybe.fromCallable<Country.Code> { retainedData?.code }
                .flatMap { code -> countryInteractor.fetch(code).map { it.name }.firstElement() }
                .toSingle("")
    }

    override fun onConnect(): Disposable = CompositeDisposable(
            super.onConnect(),
            observeQueryTextChanges(),
            observeSuggestClicks(),
            observeContinueClicks(),
            observeSuccessedValidations()
    )

    override fun reduce(action: CountrySelectionAction, state: CountrySelectionState): CountrySelectionState {
        return when (action) {
            is CountrySelectionAction.UiEvent.ContinueClicked,
            is CountrySelectionAction.UiEvent.SuggestClicked,
            is CountrySelectionAction.SideEffect.ValidateCountryFinishedWithSuccess -> {
                // These actions leave state unchanged; their streams above handle them.
                state
            }
            is CountrySelectionAction.UiEvent.QueryTextChanged -> {
                // Any new query clears the required-country error.
                state.copy(query = action.query, errorRes = null)
            }
            is CountrySelectionAction.SideEffect.SearchCountriesFinishedWithSuccess -> {
                // Only a case-insensitive exact match replaces the query, so the field takes that
                // country's own spelling. Otherwise the typed text is kept.
                state.copy(query = action.selectedCountry?.name ?: state.query, listItems = action.listItems)
            }
            is CountrySelectionAction.SideEffect.ValidateCountryFinishedWithError -> {
                state.copy(errorRes = R.string.registration_country_required)
            }
        }
    }

    companion object {
        private const val DEBOUNCE_TIME_MS = 300L
    }
}
