/*
 * Runs a category-picker screen as an MVI presenter. It loads cached classification categories
 * together with the category filter already stored in the shared filter state, and builds
 * checkable items sorted by localized title. It rebuilds those items when the locale changes or
 * the user toggles one category or all of them. The relay projectCategoryListItems holds the
 * latest items, and each new list is fed back as a FetchProjectCategoryListItemsSuccessful action,
 * which reduce frames with a header and a button. Done writes the checked keys into the filter
 * state. Save success and back both call router.back(); onConnect starts every stream.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires

import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy
import com.yandex.dalveto.androidapp.core.recyclerview.ListItem
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator
import com.yandex.dalveto.androidapp.profile.domain.entities.Language
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.entities.ClassificationCategory
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.interactors.ProjectClassificationInteractor
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction.SideEffect.FetchProjectCategoryListItemsSuccessful
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction.SideEffect.SaveProjectCategoriesFailed
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction.SideEffect.SaveProjectCategoriesSuccessful
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction.UserInteraction.AllCheckedChanged
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction.UserInteraction.BackPressed
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction.UserInteraction.CategoryCheckedChanged
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesAction.UserInteraction.DonePressed
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.ProjectCategoriesEvent.ShowNoOneSelectedMessage
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item.CheckableHeaderListItem
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item.ProjectCategoryListItem
import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item.SnippetButtonListItem
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.zipWith
import java.util.Locale

class ProjectCategoriesPresenter(
    private val classificationInteractor: ProjectClassificationInteractor,
    private val observableFiltersState: ObservableAvailableFiltersState,
    private val localeProvider: LocaleProvider,
    private val router: MainSmartRouter,
    val valuesLocalizator: ValuesLocalizator,
    mainScheduler: Scheduler,
) : com.yandex.crowd.core.mvi.MviPresenter<ProjectCategoriesAction, List<ListItem>, ProjectCategoriesEvent>(mainScheduler) {

    /**
     * Single source of the current items: every toggle handler reads it through withLatestFrom and
     * fetchProjectCategoryListItems writes each new list back, so toggles build on one another.
     */
    private val projectCategoryListItems = BehaviorRelay.createDefault<List<ProjectCategoryListItem>>(emptyList())

    /**
     * Sets every item to the action's flag, reusing items already in that state; for example,
     * unchecking all of [a checked, b unchecked] copies only a.
     */
    private fun allCheckedChangesUpdates(): Observable<List<ProjectCategoryListItem>> {
        return actions
            .ofType(AllCheckedChanged::class.java)
            .withLatestFrom(projectCategoryListItems) { action: AllCheckedChanged, items: List<ProjectCategoryListItem> ->
                items.map { item ->
                    if (item.isChecked != action.isChecked) {
                        item.copy(isChecked = action.isChecked)
                    } else item
                }
            }
    }

    @Volatile
    private var categories: List<ClassificationCategory> = emptyList()

    init {
        // Pushes an empty list as the first state, so a state exists before any categories arrive.
        states.onNext(emptyList())
    }

    private fun categories(): Single<List<ClassificationCategory>> {
        return classificationInteractor.categories(CachePolicy.ONLY_IF_CACHED)
            .doOnSuccess { categories = it }
    }

    /**
     * Only the item whose id matches changes; an unknown id still emits an unchanged copy of the
     * list.
     */
    private fun categoryCheckedChangesUpdates(): Observable<List<ProjectCategoryListItem>> {
        return actions
            .ofType(CategoryCheckedChanged::class.java)
            .withLatestFrom(projectCategoryListItems) { action: CategoryCheckedChanged, items: List<ProjectCategoryListItem> ->
                items.map { item ->
                    if (item.id == action.id && item.isChecked != action.isChecked) {
                        item.copy(isChecked = action.isChecked)
                    } else item
                }
            }
    }

    /**
     * The relay is updated in doOnNext before the action is emitted, so a toggle arriving after
     * that action sees the new list.
     */
    private fun fetchProjectCategoryListItems(): Observable<out ProjectCategoriesAction> {
        return Observable
            .mergeArray(
                projectCategoryListItemsUpdates(),
                categoryCheckedChangesUpdates(),
                allCheckedChangesUpdates()
            )
            .doOnNext { projectCategoryListItems.accept(it) }
            .map<ProjectCategoriesAction> { FetchProjectCategoryListItemsSuccessful(it) }
    }

    /**
     * Returns the BackPressed action unchanged, but onConnect subscribes with no consumer, so it
     * is not fed back into actions; observeOn puts router.back() on the Android main thread.
     */
    private fun handleBackPressed(): Observable<out ProjectCategoriesAction> {
        return actions
            .ofType(BackPressed::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { router.back() }
    }

    private fun handleSaveSuccess(): Observable<out ProjectCategoriesAction> {
        return actions
            .ofType(SaveProjectCategoriesSuccessful::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { router.back() }
    }

    /**
     * zipWith waits for both the cached categories and the stored filter; flatMapObservable then
     * keeps emitting item lists for as long as the locale stream emits.
     */
    private fun projectCategoryListItemsUpdates(): Observable<List<ProjectCategoryListItem>> {
        return categories().zipWith(selectedCategories())
            .flatMapObservable { (categories, selectedCategories) ->
                projectCategoryListItemsUpdates(categories, selectedCategories)
            }
    }

    override fun onConnect(): Disposable {
        val disposables = CompositeDisposable(super.onConnect())
        actions.ofType(SaveProjectCategoriesFailed::class.java)
            .map { ShowNoOneSelectedMessage.INSTANCE }
            .subscribe(events::onNext)
            .addTo(disposables)
        // These navigation streams only run their side effect, so their output is discarded.
        Observable.mergeArray(handleSaveSuccess(), handleBackPressed())
            .subscribe()
            .addTo(disposables)
        // Fetch results and save outcomes are pushed back into actions, which is how they reach
        // reduce and the other handlers.
        Observable.mergeArray(
            fetchProjectCategoryListItems(),
            saveProjectCategories()
        )
            .subscribe(actions::onNext)
            .addTo(disposables)
        return disposables
    }

    override fun reduce(
        action: ProjectCategoriesAction,
        state: List<ListItem>,
    ): List<ListItem> {
        return when (action) {
            is FetchProjectCategoryListItemsSuccessful -> {
                val listItems = action.listItems
                // The header is checked only when every item is checked; with no items, all
                // returns true, so the header shows checked.
                listOf(CheckableHeaderListItem(listItems.all { it.isChecked })) + listItems + SnippetButtonListItem()
            }
            is CategoryCheckedChanged,
            is AllCheckedChanged,
            is DonePressed,
            is BackPressed,
            is SaveProjectCategoriesSuccessful,
            is SaveProjectCategoriesFailed,
            -> state
        }
    }

    /**
     * Collects the checked ids at the moment Done is pressed and maps them to either a failure or
     * a success action.
     */
    private fun saveProjectCategories(): Observable<out ProjectCategoriesAction> {
        return actions
            .ofType(DonePressed::class.java)
            .withLatestFrom(projectCategoryListItems) { action: DonePressed, items: List<ProjectCategoryListItem> ->
                items.asSequence().filter { it.isChecked }.map { it.id }.toSet()
            }
            .map { selectedCategories ->
                val allCategories = categories
                // Fails only when categories are loaded and nothing is checked. If Done arrives
                // before categories load, both sizes are 0, so the next branch stores an empty
                // list and reports success.
                if (selectedCategories.isEmpty() && allCategories.isNotEmpty()) {
                    SaveProjectCategoriesFailed()
                } else {
                    // Selecting every category is stored as no category filter
                    observableFiltersState.selectedCategories = when (selectedCategories.size) {
                        // With 5 categories, checking all 5 gives size 5, matching 5, so the
                        // stored filter is an empty list.
                        allCategories.size -> {
                            emptyList()
                        }
                        else -> {
                            // With 3 of 5 checked, this stores those 3 category objects in the
                            // order of the loaded list, not the sorted display order.
                            allCategories.filter { it.key in selectedCategories }
                        }
                    }
                    SaveProjectCategoriesSuccessful()
                }
            }
    }

    private fun selectedCategories(): Single<Set<String>> {
        // filters is a Single, so the stored selection is read once per load and is not tracked
        // afterwards.
        return observableFiltersState.filters
            .map { state ->
                state.selectedProjectCategories.map { it.key }.toSet()
            }
    }

    private fun selectionStateUpdates(): Observable<Map<String, Boolean>> {
        return projectCategoryListItems.map { listItems ->
            mutableMapOf<String, Boolean>().apply {
                for (listItem in listItems) {
                    put(listItem.id, listItem.isChecked)
                }
            }
        }
    }

    /**
     * Each locale emission rebuilds the items. Checked flags come from the latest relay state when
     * present, so user toggles survive a language change, and the stored filter is used otherwise.
     */
    private fun projectCategoryListItemsUpdates(
        categories: List<ClassificationCategory>,
        selectedCategories: Set<String>,
    ): Observable<List<ProjectCategoryListItem>> {
        return localeProvider.get()
            .withLatestFrom(selectionStateUpdates()) { locale: Locale, selectionState: Map<String, Boolean> ->
                val languageCode =
                    Language.Code.valueOrNull(locale.language.uppercase(Locale.ENGLISH)) ?: Language.Code.EN
                // Items are sorted by their localized text, lowercased in the current locale, so
                // the order changes with the language.
                categories
                    .map { classificationCategory ->
                        ProjectCategoryListItem(
                            id = classificationCategory.key,
                            // Without a stored state, nothing selected means everything is checked
                            isChecked = selectionState.getOrElse(classificationCategory.key) {
                                // For example, with stored filter {"a"} and no relay entry, "a" is
                                // checked and "b" unchecked; with an empty stored filter both are
                                // checked.
                                selectedCategories.isEmpty() || classificationCategory.key in selectedCategories
                            },
                            text = valuesLocalizator.localazieLanguageMap(
                                classificationCategory.title,
                                languageCode
                            )
                        )
                    }
                    .sortedBy { it.text.lowercase(locale) }
            }
    }

}
