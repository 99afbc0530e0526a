/*
 * Keeps one list of category items in a relay that three streams rewrite: loading combines project
 * classes, the filters being edited and locale updates, and the per-item and all-items toggles
 * change the latest list. Two more streams turn that list into actions: the search query plus the
 * items give the visible list for the reducer, and a save press gives a side effect. onConnect
 * sends those side effects on to navigation or to a message event. The reducer replaces the state
 * only on filter results.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.categories

import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractor
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates.CheckableCategoryItem
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.delegates.CheckableHeaderItem
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.util.Locale

/**
 * The project categories filter: the known project classes as checkable items under an "all
 * categories" header, searchable by title; saving writes the checked classes into the filters
 * being edited (every class checked is stored as no selection) and goes back.
 */
class CategoriesPresenter(
    private val projectClassesInteractor: ProjectClassesInteractor,
    private val filtersState: ObservableAvailableFiltersState,
    private val localeProvider: LocaleProvider,
    private val stringsProviderFactory: StringsProviderFactory,
    private val router: MainSmartRouter,
    mainScheduler: Scheduler
) : BasePresenter<CategoriesAction, CategoriesState, CategoriesEvent>(mainScheduler) {

    /**
     * Shared item list. It starts empty, so every withLatestFrom below has a value from the first
     * action on.
     */
    private val items = BehaviorRelay.createDefault<List<CheckableCategoryItem>>(listOf())

    init {
        // Empty query and no rows until the first filter result reaches the reducer.
        states.onNext(CategoriesState("", listOf()))
    }

    /**
     * Every subscription joins the base one in a single CompositeDisposable, so disconnecting
     * stops them all. Item lists go to the relay. The derived actions go back into actions, where
     * reduce and the two side-effect subscriptions pick them up.
     */
    override fun onConnect(): Disposable {
        return CompositeDisposable(super.onConnect()).apply {
            addAll(
                actions.ofType(CategoriesAction.SideEffect.SaveFinishedWithSuccess::class.java)
                    .observeOn(mainScheduler)
                    .subscribe { router.back() },
                actions.ofType(CategoriesAction.SideEffect.SaveFinishedWithEmptyError::class.java)
                    .subscribe { events.onNext(CategoriesEvent.ShowNoOneSelectedMessage) },
                Observable.merge(loadItems(), checkedChanges(), allCheckedChanges()).subscribe(items::accept),
                Observable.merge(filterItems(), savePressed()).subscribe(actions::onNext)
            )
        }
    }

    /**
     * Runs again whenever classes, filters or locale change. A check already held in items wins
     * over the filters, so a reload keeps unsaved toggles. Example: the filters select A only and
     * items is empty, so A is checked and B is not. With an empty selection, both are checked.
     */
    private fun loadItems(): Observable<List<CheckableCategoryItem>> =
        Observables.combineLatest(
            projectClassesInteractor.projectClasses(),
            filtersState.filters.toObservable(),
            localeProvider.localeUpdates()
        ).withLatestFrom(items) { (classes, filters, locale), items ->
            val strings = stringsProviderFactory.get(locale)
            val selected = filters.selectedProjectClasses.toSet()
            val checked = items.associate { it.projectClass to it.isChecked }
            // Invisible classes are dropped. The rest are sorted by their lowercased text in the
            // current locale.
            classes.filter { it.isVisible }.map { projectClass ->
                CheckableCategoryItem(
                    projectClass = projectClass,
                    text = strings.getString(projectClass.textRes),
                    // An item keeps its state; otherwise checked when selected or when nothing is selected
                    isChecked = checked[projectClass] ?: (selected.isEmpty() || projectClass in selected)
                )
            }.sortedBy { it.text.lowercase(locale) }
        }

    /**
     * Only the item with the matching class changes. The new list then makes filterItems emit
     * again.
     */
    private fun checkedChanges(): Observable<List<CheckableCategoryItem>> =
        actions.ofType(CategoriesAction.UiEvent.CategoryCheckedChanged::class.java)
            .withLatestFrom(items) { action, items ->
                items.map { if (it.projectClass == action.projectClass) it.copy(isChecked = action.isChecked) else it }
            }

    /**
     * The header toggle sets every item to the same state.
     */
    private fun allCheckedChanges(): Observable<List<CheckableCategoryItem>> =
        actions.ofType(CategoriesAction.UiEvent.AllCategoriesCheckedChanged::class.java)
            .withLatestFrom(items) { action, items -> items.map { it.copy(isChecked = action.isChecked) } }

    /**
     * The query starts as "", so the full list with its header shows before any typing. Matching
     * is a case-insensitive substring test: the query "ab" keeps "Labels".
     */
    private fun filterItems(): Observable<CategoriesAction> =
        Observables.combineLatest(
            actions.ofType(CategoriesAction.UiEvent.QueryTextChanged::class.java).map { it.text }.startWith(""),
            items,
            localeProvider.localeUpdates()
        ) { query, items, locale ->
            val listItems: List<DiffItem> = when {
                // The header checks every category, so it shows only with the whole list
                query.isNotEmpty() -> items.filter { it.text.contains(query, true) }
                else -> listOf(headerItem(items, locale)) + items
            }
            CategoriesAction.SideEffect.FilterCategoriesFinishedWithSuccess(query, listItems)
        }

    /**
     * The header is checked only when every item is. An empty list also counts as all checked.
     */
    private fun headerItem(items: List<CheckableCategoryItem>, locale: Locale) = CheckableHeaderItem(
        text = stringsProviderFactory.get(locale).getString(R.string.available_filters_sort_categories_label_all_categories),
        isChecked = items.all { it.isChecked }
    )

    /**
     * Example with 3 items: all 3 checked stores an empty list, 2 checked stores those 2, and none
     * checked gives the error without touching the filters. With no items at all, 0 equals 0, so
     * an empty list is stored and the save succeeds.
     */
    private fun savePressed(): Observable<CategoriesAction> =
        actions.ofType(CategoriesAction.UiEvent.SavePressed::class.java)
            .withLatestFrom(items) { _, items -> items }
            .map { items ->
                val selected: List<ProjectClassTag.TagClass> = items.filter { it.isChecked }.map { it.projectClass }
                when {
                    selected.isEmpty() && items.isNotEmpty() -> CategoriesAction.SideEffect.SaveFinishedWithEmptyError
                    else -> {
                        // All categories selected is stored as no selection
                        filtersState.setSelectedProjectClasses(if (selected.size == items.size) listOf() else selected)
                        // The success action carries the checked classes even when the filters
                        // store an empty list.
                        CategoriesAction.SideEffect.SaveFinishedWithSuccess(selected)
                    }
                }
            }

    override fun reduce(action: CategoriesAction, state: CategoriesState): CategoriesState {
        return when (action) {
            is CategoriesAction.SideEffect.FilterCategoriesFinishedWithSuccess ->
                CategoriesState(action.query, action.listItems)
            else -> state
        }
    }
}
