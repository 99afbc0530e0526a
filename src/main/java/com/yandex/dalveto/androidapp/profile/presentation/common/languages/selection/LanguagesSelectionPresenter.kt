/*
 * Drives the language selection screen as an MVI presenter. UI events and side effects travel
 * through one actions stream, reduce folds them into LanguagesSelectionState, and the observers
 * started in onConnect turn actions and interactor updates into further actions. Four
 * BehaviorSubjects hold shared derived data: localized languages keyed by id, the current
 * selection, ids frozen from the initial contract and the device language. Selection starts from
 * the contract's languages, or from the device language when those are empty, and then changes
 * through suggest clicks. A continue click finishes the step through the router only when the
 * selection goes beyond the frozen languages.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.navigation.Router
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageChipViewModel
import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.list.LanguageSuggestViewModel
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional
import io.reactivex.rxkotlin.addTo
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Case-insensitive prefix match on either the native or the display name; SuggestionsFilter relies
 * on it.
 */
internal fun LocalizedTaskLanguage.startsWith(
    prefix: String
) = nativeName.startsWith(prefix, true) || name.startsWith(prefix, true)

internal class LanguagesSelectionPresenter(
    private val languagesInteractor: LanguagesInteractor,
    private val router: Router,
    private val initialData: LanguagesSelectionContract,
    mainScheduler: Scheduler
) : BasePresenter<LanguagesSelectionAction, LanguagesSelectionState, Any>(mainScheduler) {

    // Holds the latest supported languages keyed by id; a BehaviorSubject replays that value to
    // late subscribers, such as each per-query suggestion combine.
    private val localizedLanguagesSubject: Subject<Map<LanguageId, LocalizedTaskLanguage>> = BehaviorSubject.create()
    private val selectedLanguagesSubject: Subject<List<TaskLanguage>> = BehaviorSubject.create()
    // Ids of the contract's initial languages; they do not count as edits on continue and show
    // disabled in suggestions.
    private val freezedLanguagesSubject: Subject<Set<LanguageId>> = BehaviorSubject.create()
    // Device language resolved against the localized map; it is empty when the current task
    // language id has no entry.
    private val deviceLanguageSubject: Subject<Optional<LocalizedTaskLanguage>> = BehaviorSubject.create()

    init {
        states.onNext(LanguagesSelectionState())
    }

    override fun onConnect(): Disposable {
        // Every observer goes into one disposable together with the base subscription, so
        // disposing the connection stops them all.
        return CompositeDisposable(super.onConnect()).apply {
            observeLocalizedLanguagesUpdates().addTo(this)
            observeSelectedLanguagesUpdates().addTo(this)
            observeFreezedLangaugesUpdates().addTo(this)
            observeDeviceLanguageUpdates().addTo(this)
            observeInnerQueryUpdates().addTo(this)
            observeChipsUpdates().addTo(this)
            observeSuggestionsUpdates().addTo(this)
            observeSuccessedValidations().addTo(this)
            observeQueryTextChanges().addTo(this)
            observeDeleteClicks().addTo(this)
            observeContinueClicks().addTo(this)
        }
    }

    override fun reduce(
        action: LanguagesSelectionAction,
        state: LanguagesSelectionState
    ): LanguagesSelectionState {
        // Only query, chip, suggestion and validation-error actions change state; the other
        // actions pass through unchanged and are handled by the observers.
        return when (action) {
            is LanguagesSelectionAction.UiEvent.QueryTextChanged -> {
                val model = state.query.copy(value = action.text)
                state.copy(query = model, error = null)
            }
            is LanguagesSelectionAction.SideEffect.DefaultLanguageUpdated -> {
                // A null device language gives an empty hint.
                val model = state.query.copy(
                    hint = action.language?.name.orEmpty()
                )
                state.copy(query = model)
            }
            is LanguagesSelectionAction.SideEffect.ChipsUpdated -> {
                // The cursor is shown only while no chip is checked
                val isCursorVisible = action.chips.none(LanguageChipViewModel::isChecked)
                val isHintVisible = action.chips.isEmpty()
                // The query model is replaced only when one of its visibility flags actually
                // changes.
                val model = when (isCursorVisible != state.query.isCursorVisible ||
                    isHintVisible != state.query.isHintVisible) {
                    true -> state.query.copy(
                        isCursorVisible = isCursorVisible,
                        isHintVisible = isHintVisible
                    )
                    false -> state.query
                }
                // Example: a selectedLanguagesCount of 6 sets the max-limit note, while 5 leaves
                // it null.
                val limitMessage = when (isSelectedLanguagesLimitReached(action.selectedLanguagesCount)) {
                    true -> R.string.registration_languages_limit_max
                    false -> null
                }
                state.copy(
                    query = model,
                    error = null,
                    note = limitMessage,
                    chips = action.chips
                )
            }
            is LanguagesSelectionAction.SideEffect.SuggestionsUpdated -> state.copy(suggestions = action.suggestions)
            is LanguagesSelectionAction.UiEvent.ChipClicked -> state
            is LanguagesSelectionAction.UiEvent.SuggestClicked -> state
            is LanguagesSelectionAction.UiEvent.DeleteClicked -> state
            is LanguagesSelectionAction.UiEvent.ContinueClicked -> state
            is LanguagesSelectionAction.SideEffect.SearchLanguage -> state
            is LanguagesSelectionAction.SideEffect.ValidateLanguagesFinishedWithSuccess -> state
            is LanguagesSelectionAction.SideEffect.ValidateLanguagesFinishedWithError -> {
                state.copy(error = R.string.registration_languages_limit_min)
            }
        }
    }

    private fun observeChipsUpdates(): Disposable {
        // combineLatest waits until all five sources have emitted; the checked-chip source starts
        // with an empty value, so it never holds chips back.
        return Observable.combineLatest(
            selectedLanguagesSubject,
            freezedLanguagesSubject,
            localizedLanguagesSubject,
            checkedChipUpdates(),
            useNativeNameUpdates()
        ) { selected, freezed, localized, checkedChip, useNativeNames ->
            ChipsUpdatedFactory(
                selected,
                freezed,
                localized,
                checkedChip,
                useNativeNames
            )
        }
            .distinctUntilChanged()
            .subscribe { actions.onNext(it) }
    }

    private fun checkedChipUpdates(): Observable<Optional<LocalizedTaskLanguage>> {
        // Each chip click is mapped through CheckedChipUpdates; startWith supplies an initial
        // value with nothing checked.
        return actions.ofType(LanguagesSelectionAction.UiEvent.ChipClicked::class.java)
            .map(CheckedChipUpdates)
            .startWith(Optional.empty())
    }

    private fun observeSuggestionsUpdates(): Disposable {
        // Debounce keeps only the last SearchLanguage of a burst: events for F, Fr and Fre sent
        // 100 ms apart search only Fre, 300 ms after the last one. switchMap drops the previous
        // query's pipeline, and the inner combineLatest rebuilds the list whenever the languages,
        // the selection or the frozen ids change.
        return actions
            .ofType(LanguagesSelectionAction.SideEffect.SearchLanguage::class.java)
            .debounce(DEBOUNCE_TIME, TimeUnit.MILLISECONDS)
            .map(SearchQueryMapper)
            .switchMap { query ->
                Observable.combineLatest(
                    suggestionsUpdates(query),
                    selectedLanguagesSubject,
                    freezedLanguagesSubject
                ) { suggestions, selected, freezed ->
                    SuggestionsCombiner(query)(suggestions, selected, freezed)
                }.map(SuggestionsToSideEffect)
            }
            .subscribe { actions.onNext(it) }
    }

    private fun suggestionsUpdates(query: String): Observable<List<LocalizedTaskLanguage>> {
        // Filters again on every emission of the localized map.
        return localizedLanguagesSubject.map(SuggestionsFilter(query))
    }

    private fun observeSelectedLanguagesUpdates(): Disposable {
        // The preselected list is resolved once, then scan folds each suggest click into it
        // through SelectedLanguagesUpdater. Because scan emits its seed first, the subject gets
        // the preselected list before any click. distinctUntilChanged skips clicks that leave the
        // list equal.
        return preselectedLangauges()
            .flatMapObservable { preselected ->
                actions.ofType(LanguagesSelectionAction.UiEvent.SuggestClicked::class.java)
                    .scan(preselected) { selected, click -> SelectedLanguagesUpdater(this)(selected, click) }
                    .distinctUntilChanged()
            }
            .subscribe { selectedLanguagesSubject.onNext(it) }
    }

    private fun observeFreezedLangaugesUpdates(): Disposable {
        // Frozen ids are computed once from the contract's initial languages.
        return Single
            .fromCallable { initialData.initialLanguages.map { it.languageId }.toSet() }
            .subscribe { freezedLanguagesSubject.onNext(it) }
    }

    private fun observeDeviceLanguageUpdates(): Disposable {
        // A current task language id with no entry in the map resolves to an empty Optional, which
        // gives a null language and an empty hint. The action is dispatched before the device
        // subject is updated.
        return Observable
            .combineLatest(
                languagesInteractor.currentTaskLanguageIdUpdates(),
                localizedLanguagesSubject
            ) { languageId, languages -> languages[languageId].toOptional() }
            .distinctUntilChanged()
            .map { LanguagesSelectionAction.SideEffect.DefaultLanguageUpdated(it.orNull()) }
            .subscribe {
                actions.onNext(it)
                deviceLanguageSubject.onNext(it.language.toOptional())
            }
    }

    private fun observeLocalizedLanguagesUpdates(): Disposable {
        return languagesInteractor
            .supportedLocalizedTaskLanguagesUpdates()
            .map(LocalizedLanguagesMapper)
            .subscribe { localizedLanguagesSubject.onNext(it) }
    }

    private fun observeInnerQueryUpdates(): Disposable {
        // Once the first selection is published, dispatches a single empty query text change and
        // then completes.
        return selectedLanguagesSubject
            .take(1)
            .map { LanguagesSelectionAction.UiEvent.QueryTextChanged("") }
            .subscribe { actions.onNext(it) }
    }

    private fun observeQueryTextChanges(): Disposable {
        // withLatestFrom pairs each text change with the latest state and drops changes until
        // states has emitted; the actions that QueryTextChangedActions returns are dispatched one
        // by one, in order.
        return actions
            .ofType(LanguagesSelectionAction.UiEvent.QueryTextChanged::class.java)
            .withLatestFrom(states) { action, state -> QueryTextChangedActions(action, state) }
            .flatMap { Observable.fromIterable(it) }
            .subscribe { actions.onNext(it) }
    }

    private fun observeSuccessedValidations(): Disposable {
        // The router call runs on mainScheduler.
        return actions
            .ofType(LanguagesSelectionAction.SideEffect.ValidateLanguagesFinishedWithSuccess::class.java)
            .map(ValidationResultMapper)
            .observeOn(mainScheduler)
            .subscribe { router.finishStep(it) }
    }

    private fun observeDeleteClicks(): Disposable {
        // Example with an empty query and chips A and B, none checked: the first delete clicks B.
        // Once B is checked, the next delete sends a suggest click for B's language with both
        // flags true. concatMapMaybe drops the empty case and keeps the order of events.
        return actions
            .ofType(LanguagesSelectionAction.UiEvent.DeleteClicked::class.java)
            .withLatestFrom(states) { _, state ->
                // Deleting with an empty query acts on the last chip
                val lastChip = state.chips.lastOrNull()
                val checkedChip = state.findCheckedChip()
                when {
                    // A non-empty query or a missing chip emits nothing. A checked chip is removed
                    // by a suggest click on its language. Otherwise the last chip gets a synthetic
                    // click, which checks it.
                    state.query.value.isNotEmpty() || lastChip == null ->
                        Maybe.empty<LanguagesSelectionAction.UiEvent>()
                    checkedChip != null ->
                        Maybe.just<LanguagesSelectionAction.UiEvent>(
                            LanguagesSelectionAction.UiEvent.SuggestClicked(LanguageSuggestViewModel(checkedChip.language, true, true))
                        )
                    else ->
                        Maybe.just<LanguagesSelectionAction.UiEvent>(
                            LanguagesSelectionAction.UiEvent.ChipClicked(lastChip)
                        )
                }
            }
            .concatMapMaybe { it }
            .subscribe { actions.onNext(it) }
    }

    private fun observeContinueClicks(): Disposable {
        // hasEdited is true when any selected id lies outside the frozen set. Example: with frozen
        // {A}, a selection of [A] gives the min-limit error, while [A, B] succeeds with a contract
        // of the initial and selected languages. Clicks that arrive before both subjects have
        // emitted are dropped.
        return actions
            .ofType(LanguagesSelectionAction.UiEvent.ContinueClicked::class.java)
            .withLatestFrom(selectedLanguagesSubject,
                freezedLanguagesSubject
            ) { _, selected, freezed ->
                val hasEdited = selected.any { it.languageId !in freezed }
                when (hasEdited) {
                    true -> {
                        val contract = LanguagesSelectionContract(initialData.initialLanguages, selected)
                        LanguagesSelectionAction.SideEffect.ValidateLanguagesFinishedWithSuccess(contract)
                    }
                    false -> LanguagesSelectionAction.SideEffect.ValidateLanguagesFinishedWithError
                }
            }
            .subscribe { actions.onNext(it) }
    }

    private fun preselectedLangauges(): Single<List<TaskLanguage>> {
        // Uses the contract's languages when there are any. Otherwise it waits for the first
        // device language and maps it to a one-element or empty list; the default in first applies
        // only if the subject completes without a value.
        return Single.fromCallable { initialData.languages }
            .filter(List<TaskLanguage>::isNotEmpty)
            .switchIfEmpty(
                deviceLanguageSubject
                    .map(DevicePreselectedLanguages)
                    .first(emptyList())
            )
    }

    private fun useNativeNameUpdates(): Observable<Boolean> {
        // Native names are used for every interface language except English; repeated values are
        // dropped.
        return languagesInteractor
            .currentInterfaceLanguageIdUpdates()
            .map { !IsEnglishId(it) }
            .distinctUntilChanged()
    }

    // A user can select at most 6 languages
    internal fun isSelectedLanguagesLimitReached(size: Int): Boolean {
        // Only an exact count of 6 returns true.
        return 6 == size
    }

    companion object {
        /**
         * Debounce window for search queries, in milliseconds.
         */
        private const val DEBOUNCE_TIME = 300L
    }
}
