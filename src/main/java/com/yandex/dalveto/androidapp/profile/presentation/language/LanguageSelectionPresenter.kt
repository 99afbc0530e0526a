/*
 * Runs a language selection screen as an MVI presenter. Incoming actions are reduced into a
 * private store state, and each store state is mapped to a list of view models for the UI. Loading
 * combines all languages with the selected set, waits a second, sorts popular languages first and
 * feeds the result back as effect actions. A save click checks how many languages are selected,
 * then either saves and navigates back or raises a validation effect; these effects and save
 * clicks also become one-off events. Search text is debounced and then filters the list by name
 * prefix.
 */
package com.yandex.dalveto.androidapp.profile.presentation.language

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.profile.domain.entities.Language
import com.yandex.dalveto.androidapp.profile.domain.interactors.LanguageSelectionInteractor
import com.yandex.dalveto.androidapp.profile.presentation.area.list.HintItemViewModel
import com.yandex.dalveto.androidapp.profile.presentation.language.list.FooterViewModel
import com.yandex.dalveto.androidapp.profile.presentation.language.list.HeaderHeigth
import com.yandex.dalveto.androidapp.profile.presentation.language.list.LanguagesHeaderViewModel
import com.yandex.dalveto.androidapp.profile.presentation.language.list.LanguagesListSection
import com.yandex.dalveto.androidapp.profile.presentation.language.list.LanguagesViewModel
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.crowd.core.mvi.MviPresenter
import reporting.reportError
import shared.platform.core.base.ui.list.HeaderViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

internal class LanguageSelectionPresenter(
    private val languageSelectionInteractor: LanguageSelectionInteractor,
    private val router: ProfileRouter,
    mainScheduler: Scheduler
) :
    MviPresenter<LanguageSelectionAction, LanguageSelectionState, LanguageSelectionEvent>(mainScheduler) {

    /**
     * Holds the full screen data: all items, the search query and the loading flag. Its default
     * value means withLatestFrom in the reducer always has a state to pair each action with.
     */
    private val storeState: BehaviorSubject<LanguageSelectionStoreState> =
        BehaviorSubject.createDefault(LanguageSelectionStoreState())

    init {
        // Gives the view an initial UI state before onConnect runs.
        states.onNext(LanguageSelectionState())
    }

    override fun onConnect(): Disposable = CompositeDisposable().apply {

        // Every store change is turned into a UI state, and a state equal to the previous one is
        // not emitted again.
        storeState
            .map { state -> state.toUiState() }
            .distinctUntilChanged()
            .subscribe(states::onNext)
            .addTo(this)

        wireActions().subscribe(events::onNext).addTo(this)

        // The reducer is subscribed before the producers merged below push into actions, so it is
        // already listening when bindLanguagesList emits LoadingStarted on subscription.
        actions
            .withLatestFrom(storeState) { action, state -> action to state }
            .map { (action, state) -> reduce(action, state) }
            .distinctUntilChanged()
            .subscribe(storeState::onNext)
            .addTo(this)

        Completable.mergeArray(wireBackClicks(), wireErrors())
            .subscribe()
            .addTo(this)

        Observable.merge(
            wireSaveClicks(),
            bindLanguagesList(),
            wireSearchTextUpdates()
        ).subscribe(actions::onNext).addTo(this)
    }

    /**
     * While loading, the view gets an empty list with the loading flag set. Otherwise it gets the
     * filtered items framed by a header and a footer, with section headers between them.
     */
    private fun LanguageSelectionStoreState.toUiState(): LanguageSelectionState {
        return when {
            isLoading -> LanguageSelectionState(emptyList(), true)
            else -> {
                val languagesList = listItems
                    .filter {
                        // Prefix match on either name, ignoring case. An empty query matches every
                        // item, and "en" matches "English" but not "French".
                        it.language.name.startsWith(searchQuery, ignoreCase = true) ||
                                it.language.nativeName.startsWith(searchQuery, ignoreCase = true)
                    }

                val viewModels = mutableListOf<Any>()

                viewModels.add(HeaderViewModel)

                when {
                    languagesList.isEmpty() -> {
                        viewModels.add(
                            HintItemViewModel(R.string.search_no_result_header)
                        )
                    }
                    else -> {
                        // The list arrives sorted with popular languages first. For [popular,
                        // popular, other] this yields HeaderViewModel, POPULAR header, popular,
                        // popular, ALL header, other, FooterViewModel. If the first filtered item
                        // is not popular, no section header comes before it.
                        languagesList.forEachIndexed { index, item ->
                            when (index) {
                                0 -> {
                                    if (item.language.isPopular)
                                        viewModels.add(
                                            LanguagesHeaderViewModel(
                                                LanguagesListSection.POPULAR,
                                                HeaderHeigth.COMPACT
                                            )
                                        )
                                    viewModels.add(
                                        LanguagesViewModel(
                                            item.language,
                                            item.swithced
                                        )
                                    )
                                }
                                else -> {
                                    // An ALL header goes in wherever popularity differs from the
                                    // previous item, which happens once in a list sorted with
                                    // popular items first.
                                    val prevItem = languagesList[index - 1]
                                    if (item.language.isPopular != prevItem.language.isPopular) {
                                        viewModels.add(
                                            LanguagesHeaderViewModel(
                                                LanguagesListSection.ALL,
                                                HeaderHeigth.FULL
                                            )
                                        )
                                    }
                                    viewModels.add(
                                        LanguagesViewModel(
                                            item.language,
                                            item.swithced
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                viewModels.add(FooterViewModel)

                LanguageSelectionState(viewModels, false)
            }
        }
    }

    /**
     * Pure state transition. Actions that only cause side effects or events return the state
     * unchanged.
     */
    private fun reduce(
        action: LanguageSelectionAction,
        storeState: LanguageSelectionStoreState,
    ): LanguageSelectionStoreState {

        return when (action) {
            is LanguageSelectionAction.Effect.LoadingStarted -> {
                // Keeps the current items, but toUiState hides them while the flag is set.
                storeState.copy(isLoading = true)
            }
            is LanguageSelectionAction.Wish.ChangeCheckedState -> {
                storeState.copy(
                    listItems = storeState.listItems.updateCheckedState(action)
                )
            }
            is LanguageSelectionAction.Effect.LoadFinishedWithSuccess -> {
                storeState.copy(
                    listItems = action.sortedList,
                    isLoading = false
                )
            }
            is LanguageSelectionAction.Effect.LoadFinishedWithError -> {
                // Clears the flag and keeps whatever items were loaded before.
                storeState.copy(isLoading = false)
            }
            is LanguageSelectionAction.Effect.UpdateSearchText -> {
                storeState.copy(
                    searchQuery = action.text
                )
            }
            is LanguageSelectionAction.Wish.SaveLanguages,
            is LanguageSelectionAction.Wish.NavigateBack,
            is LanguageSelectionAction.Wish.QueryTextChanged,
            is LanguageSelectionAction.Effect.ValidationFinishedWithNoOneSelectedError,
            is LanguageSelectionAction.Effect.ValidationFinishedWithTooManySelectedError -> {
                storeState
            }
        }
    }

    /**
     * Emits LoadingStarted first, then a sorted success effect for each combined emission. An
     * upstream error is turned into a single LoadFinishedWithError wrapped as LANGUAGES_LOAD_LIST,
     * after which the stream ends.
     */
    private fun bindLanguagesList(): Observable<LanguageSelectionAction> {
        val languages = languageSelectionInteractor.fetchAll()

        val selectedLanguagesObservable = languageSelectionInteractor
            .fetchSelectedLanguages()
            .map { it.toHashSet() }

        // combineLatest emits again whenever either the full list or the selected set emits. An
        // item starts switched on when its locale is in the selected set, and each result is
        // delayed by one second.
        return Observables.combineLatest(languages, selectedLanguagesObservable) { languagesList, selectedLanguages ->
            languagesList.map { it.toListItem(selectedLanguages) }
        }.delay(1, TimeUnit.SECONDS)
            .map { listItems ->

                val popularItems = listItems
                    .asSequence()
                    .filter { it.language.isPopular }

                // Popular items keep their source order. The rest are sorted by name with
                // String.compareTo, which is case-sensitive, and empty names go last, so ["",
                // "German", "Arabic"] becomes Arabic, German, "".
                val otherItems = listItems
                    .asSequence()
                    .filter { !it.language.isPopular }
                    .sortedWith(Comparator { lhs, rhs ->
                        val p1Empty = lhs.language.name.isEmpty()
                        val p2Empty = rhs.language.name.isEmpty()

                        when {
                            p1Empty && p2Empty -> 0
                            !p1Empty && p2Empty -> -1
                            p1Empty && !p2Empty -> 1
                            else -> {
                                lhs.language.name.compareTo(rhs.language.name)
                            }
                        }
                    })

                (popularItems + otherItems).toList()
            }
            .map { listItems ->
                LanguageSelectionAction.Effect
                    .LoadFinishedWithSuccess(sortedList = listItems) as LanguageSelectionAction
            }
            .onErrorReturn { t ->
                LanguageSelectionAction.Effect.LoadFinishedWithError(
                    InteractorError.LANGUAGES_LOAD_LIST.wrap(t)
                )
            }
            .startWith(LanguageSelectionAction.Effect.LoadingStarted)
    }

    /**
     * Every item whose locale equals the action's languageCode takes the new checked value, and
     * all other items are returned as they are.
     */
    private fun List<LanguageSwitchState>.updateCheckedState(
        action: LanguageSelectionAction.Wish.ChangeCheckedState
    ) = map { item ->
        if (item.language.locale == action.languageCode)
            item.copy(swithced = action.isChecked)
        else
            item
    }

    /**
     * Only the last query that is followed by 250 ms without another change is applied. Typing
     * "e", "en" and "eng" quickly yields one UpdateSearchText("eng").
     */
    private fun wireSearchTextUpdates(): Observable<LanguageSelectionAction> = actions
        .ofType(LanguageSelectionAction.Wish.QueryTextChanged::class.java)
        .debounce(REORDER_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
        .map {
            LanguageSelectionAction.Effect.UpdateSearchText(it.text) as LanguageSelectionAction
        }

    /**
     * Validates against the latest store state, counting only switched items. Zero selected gives
     * NoOneSelected, seven selected with the limit of six gives TooManySelected, and one to six
     * are saved.
     */
    private fun wireSaveClicks(): Observable<LanguageSelectionAction> =
        actions
            .ofType(LanguageSelectionAction.Wish.SaveLanguages::class.java)
            .withLatestFrom(storeState) { _, storeState ->
                val selectedLanguageCodes = storeState
                    .listItems
                    .asSequence()
                    .filter { it.swithced }
                    .map { it.language.locale }
                    .toList()

                when {
                    selectedLanguageCodes.isEmpty() ->
                        LanguageSelectionAction.Effect.ValidationFinishedWithNoOneSelectedError
                    selectedLanguageCodes.size > MAX_LOCALES_SIZE ->
                        LanguageSelectionAction.Effect.ValidationFinishedWithTooManySelectedError
                    else -> {
                        // save is called inside the map. The NavigateBack result is pushed back
                        // into actions, where wireBackClicks calls router.exit.
                        languageSelectionInteractor.save(selectedLanguageCodes)
                        LanguageSelectionAction.Wish.NavigateBack
                    }
                }
            }

    /**
     * Performs navigation as a side effect and emits no values. On an error it completes instead
     * of failing the merged Completable.
     */
    private fun wireBackClicks(): Completable =
        actions
            .ofType(LanguageSelectionAction.Wish.NavigateBack::class.java)
            .doOnNext { router.exit() }
            .ignoreElements()
            .onErrorComplete()

    /**
     * Sends the throwable of each ErrorAction to reportError. On an error it completes the same
     * way as wireBackClicks.
     */
    private fun wireErrors(): Completable =
        actions
            .ofType(ErrorAction::class.java)
            .doOnNext { reportError(it.throwable) }
            .ignoreElements()
            .onErrorComplete()

    /**
     * Each SaveLanguages click emits HideKeyboard whatever the validation outcome, alongside any
     * validation event.
     */
    private fun wireActions(): Observable<LanguageSelectionEvent> = Observable.merge(
        actions
            .ofType(LanguageSelectionAction.Effect.ValidationFinishedWithNoOneSelectedError::class.java)
            .map { LanguageSelectionEvent.NoOneSelected },
        actions
            .ofType(LanguageSelectionAction.Effect.ValidationFinishedWithTooManySelectedError::class.java)
            .map { LanguageSelectionEvent.ToManySelected },
        actions
            .ofType(LanguageSelectionAction.Wish.SaveLanguages::class.java)
            .map { LanguageSelectionEvent.HideKeyboard }
    )

    private companion object {
        // Pause after the last search query change before it is applied
        const val REORDER_DEBOUNCE_MS = 250L
        // Highest number of selected languages that can be saved, inclusive.
        const val MAX_LOCALES_SIZE = 6
    }
}

/**
 * Pairs a language with its switched state, which is true when its locale is in the given set.
 */
internal fun Language.toListItem(selectedLanguages: Set<String>) =
    LanguageSwitchState(this, selectedLanguages.contains(locale))
