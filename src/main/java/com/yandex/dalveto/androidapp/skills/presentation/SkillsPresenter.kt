/*
 * Drives the skills screen as an MVI presenter: user actions and side-effect results go into the
 * shared `actions` stream, `reduce` turns them into `SkillsState`, and one-off signals such as
 * errors and dialogs go out through `events`. On bind it queues a `LoadSkills` action, which
 * refreshes the worker, attestable skills, requester skills and expired assignments from the
 * network. Cached update streams are combined into a language-skills section and a
 * requester-skills section, merged with tooltips, and published as a single `SkillsChanged` list.
 * The two relays hold the latest sort order and the worker's localized languages, so that several
 * pipelines and later click handlers can read them.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.WorkerManager
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractor
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import com.yandex.dalveto.androidapp.skills.domain.interactors.AttestableSkillsInteractor
import com.yandex.dalveto.androidapp.skills.presentation.items.LanguageSkillViewModel
import com.yandex.dalveto.androidapp.skills.presentation.items.LanguageSkillsHeaderViewModel
import com.yandex.dalveto.androidapp.skills.presentation.items.NoSkillsViewModel
import com.yandex.dalveto.androidapp.skills.presentation.items.RequesterSkillViewModel
import com.yandex.dalveto.androidapp.skills.presentation.items.RequesterSkillsHeaderViewModel
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.TooltipItemViewModel
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import cache.CacheMode
import dividers.SkillsBottomDivider
import dividers.SkillsTopDivider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SkillsPresenter(
    private val workerManager: WorkerManager,
    private val updateWorkerInteractor: UpdateWorkerInteractor,
    private val languagesInteractor: LanguagesInteractor,
    private val attestableSkillsInteractor: AttestableSkillsInteractor,
    private val assignmentManager: AssignmentManager,
    private val assignmentsRepository: AssignmentExecutionRepository,
    private val assignmentUpdatesRepository: AssignmentUpdatesRepository,
    private val poolsProvider: TaskSuitePoolProvider,
    private val skillsInteractor: SkillsInteractor,
    private val tooltipsInteractor: TooltipsInteractor,
    private val router: MainSmartRouter,
    private val localeProvider: LocaleProvider,
    private val stringsProvider: StringsProvider,
    private val deeplinkFormatter: DeeplinkFormatter,
    val localizationService:
    LocalizationService,
    mainScheduler: Scheduler
) : BasePresenter<SkillsAction, SkillsState, SkillsEvent>(mainScheduler) {

    /**
     * Filled only by `observeRequesterSkillsSorting`; as a `BehaviorRelay` it replays the last
     * order to late subscribers such as the sorting-click handler.
     */
    private val requesterSkillsSortingSubject: Relay<SkillsSortOrder> = BehaviorRelay.create()
    /**
     * Filled only by `observeWorkerLanguages`; it is read both to build the language section and
     * to compute the language lists for add and remove clicks.
     */
    private val workerLanguagesSubject: Relay<List<LocalizedTaskLanguage>> = BehaviorRelay.create()

    /**
     * The order here sets the order in which tooltips are inserted into the list in
     * `observeSkills`.
     */
    private val observedTooltips = arrayOf(
        HintsEvent.HINT_SKILLS_LANGUAGES_ADD,
        HintsEvent.HINT_SKILLS_LANGUAGES_REMOVE
    )

    /**
     * Seeds a default state so that `reduce` and the `states` filter in `requesterSkillsUpdates`
     * have a value from the start.
     */
    init {
        states.accept(
            SkillsState()
        )
    }

    /**
     * Queues a load on every bind, before the base class wires up the view.
     */
    override fun onBind(view: MviView<SkillsState, SkillsEvent>): Disposable {
        actions.accept(
            SkillsAction.SideEffect.LoadSkills
        )
        return super.onBind(view)
    }

    /**
     * Each pipeline below subscribes independently; they talk to each other only through
     * `actions`, `events`, `states` and the two relays.
     */
    override fun onConnect(): Disposable = CompositeDisposable(super.onConnect()).apply {
        add(observeRequesterSkillsSorting())
        add(observeWorkerLanguages())
        add(observeErrors())
        add(observeSkills())
        add(observeLoadSkillsRequests())
        add(observeSuccessfulLanguagesCountValidations())
        add(observeRefreshSwipes())
        add(observeAddLanguageClicks())
        add(observeConfirmLanguageSkillClicks())
        add(observeRemoveLanguageClicks())
        add(observeRequesterSkillsSortingClicks())
        add(observeRequesterSkillsSortingSelections())
        add(observeTooltipClicks())
    }

    /**
     * Only loading start and finish and new list content change state; every other action is
     * handled by a side-effect pipeline, so it returns the state unchanged.
     */
    override fun reduce(action: SkillsAction, state: SkillsState): SkillsState = when (action) {
        is SkillsAction.UiEvent.RefreshSwiped -> state.copy(showLoading = true)
        is SkillsAction.SideEffect.LoadSkillsFinishedWithSuccess,
        is SkillsAction.SideEffect.LoadSkillsFinishedWithError ->
            state.copy(showLoading = false)
        is SkillsAction.SideEffect.SkillsChanged ->
            state.copy(showLoading = false, listItems = action.skills)

        is SkillsAction.UiEvent.AddLanguageClicked,
        is SkillsAction.UiEvent.TooltipClicked,
        is SkillsAction.UiEvent.ConfirmLanguageSkillClicked,
        is SkillsAction.UiEvent.RemoveLanguageClicked, is SkillsAction.SideEffect.RemoveLanguageFinishedWithSuccess, is SkillsAction.SideEffect.RemoveLanguageFinishedWithError,
        is SkillsAction.UiEvent.RequesterSkillsSortingClicked,
        is SkillsAction.UiEvent.RequesterSkillsSortingSelected,
        is SkillsAction.SideEffect.SaveRequesterSkillsSortingFinishedWithSuccess,
        is SkillsAction.SideEffect.SaveRequesterSkillsSortingFinishedWithError,
        is SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithSuccess,
        is SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithError,
        is SkillsAction.SideEffect.LoadSkills -> state
    }

    private fun localeUpdates() = localeProvider
        .localeUpdates()

    private fun localizedTaskLanguagesUpdates() = languagesInteractor
        .supportedLocalizedTaskLanguagesUpdates()
        .map { languages -> languages.associateBy { it.languageId } }

    /**
     * Reads the cache only; fresh data arrives when `loadAttestableSkills` refills that cache.
     */
    private fun attestableLanguageSkillsUpdates() = attestableSkillsInteractor
        .skillsUpdates(CacheMode.ONLY_IF_CACHED)
        .map(LanguageSkillsByLanguageIdMapper)
        .distinctUntilChanged()

    private fun canEditProfileUpdates() = workerManager
        .workerUpdates()
        .map(CanEditProfileMapper)
        .distinctUntilChanged()

    private fun workerLanguagesUpdates() = workerManager
        .workerUpdates()
        .map { worker -> worker.languages }
        .distinctUntilChanged()

    /**
     * Loads the active assignments once per call and resolves them against their pools.
     */
    private fun assignmentsData(): Single<Map<Long, AssignmentData>> = assignmentsRepository
        .loadActiveAssignments()
        .flatMap(::assignmentsData)

    /**
     * Re-reads assignment data on every update signal, and `switchMapSingle` drops a read that is
     * still running when a newer signal arrives.
     */
    private fun assignmentsDataUpdates() = assignmentUpdatesRepository
        .updates()
        .switchMapSingle { assignmentsData() }

    /**
     * Emits cached requester skills. An empty list is held back until the state stops showing
     * loading, so a load still in progress is not shown as having no skills.
     */
    private fun requesterSkillsUpdates() = skillsInteractor
        .skillsUpdates(CacheMode.ONLY_IF_CACHED)
        .switchMapSingle { skills ->
            if (skills.isNotEmpty()) {
                Single.just(skills)
            } else {
                // Waits for the first non-loading state and then emits the same list;
                // `first(skills)` also emits it if `states` completes without such a state.
                states
                    .filter { state -> !state.showLoading }
                    .map { skills }
                    .first(skills)
            }
        }
        .doOnError {
            // Reports the failure to the view and then falls back to an empty list, so the
            // combined list keeps updating.
            events.accept(
                SkillsEvent.HandleError(
                    SandboxErrorCode.SKILLS_GET_REQUESTER_SKILLS.wrap(it)
                )
            )
        }
        .onErrorReturnItem(emptyList())

    /**
     * Native language names are used for every interface language id other than "en".
     */
    private fun useNativeNameUpdates() = languagesInteractor
        .currentInterfaceLanguageIdUpdates()
        .map { languageId -> languageId.value != "en" }
        .distinctUntilChanged()

    /**
     * Tracks the languages whose removal is still in progress. A click adds the id, and either
     * result removes it. For example, clicking to remove one id gives {that id}, and the success
     * or error action for it brings the set back to empty. `scan` emits the empty seed first, so
     * `combineLatest` can start before any click.
     */
    private fun languagesToRemoveUpdates() = actions
        .scan(emptySet<LanguageId>()) { languagesToRemove, action ->
            when (action) {
                is SkillsAction.UiEvent.RemoveLanguageClicked -> languagesToRemove + action.languageId
                is SkillsAction.SideEffect.RemoveLanguageFinishedWithSuccess -> languagesToRemove - action.languageId
                is SkillsAction.SideEffect.RemoveLanguageFinishedWithError -> languagesToRemove - action.languageId
                else -> languagesToRemove
            }
        }
        .distinctUntilChanged()

    /**
     * `combineLatest` emits nothing until all six sources have produced a value. After that, any
     * change rebuilds the whole section.
     */
    private fun languageSkillsSectionUpdates() = Observable
        .combineLatest(
            workerLanguagesSubject,
            attestableLanguageSkillsUpdates(),
            assignmentsDataUpdates(),
            languagesToRemoveUpdates(),
            useNativeNameUpdates(),
            canEditProfileUpdates()
        ) { workerLanguages, attestableSkills, assignmentsData, languagesToRemove, useNativeName, canEditProfile ->
            workerLanguages
                .sortedBy { resolveLanguageName(it, useNativeName) }
                .mapIndexed { index, language ->
                    convertToViewModel(
                        index,
                        language,
                        attestableSkills,
                        assignmentsData,
                        languagesToRemove,
                        useNativeName,
                        canEditProfile
                    )
                }
                .run {
                    // Builds the section from the already-sorted rows, so row indexes, and with
                    // them the palette colors, follow the alphabetical order of display names.
                    buildLanguageSkillsSection(this, languagesToRemove, canEditProfile)
                }
        }
        .distinctUntilChanged()

    /**
     * Rebuilds the requester section whenever the sort order, the cached skills or the locale
     * changes; the locale value is only used as a trigger.
     */
    private fun requesterSkillsSectionUpdates() = Observable
        .combineLatest(
            requesterSkillsSortingSubject,
            requesterSkillsUpdates(),
            localeUpdates() // refresh requester skills when user changes locale
        ) { sorting, skills, _ ->
            skills
                .sortedWith { first, second ->
                    if (sorting == SkillsSortOrder.BY_MODIFIED_DATE) {
                        // A constant 0 with the stable `sortedWith` keeps the order in which the
                        // skills arrived.
                        0
                    } else {
                        // Otherwise the skills are sorted by localized public name, ignoring case.
                        localizationService.localize(first.skillPublicName)
                            .compareTo(localizationService.localize(second.skillPublicName), ignoreCase = true)
                    }
                }
                .map { convertToViewModel(it) }
                .run {
                    buildRequesterSkillsSection(sorting, this)
                }
        }
        .distinctUntilChanged()

    /**
     * Maps each hint update to the observed tooltips that should be shown now, in
     * `observedTooltips` order.
     */
    private fun tooltipsUpdates() = tooltipsInteractor
        .hintUpdates(*observedTooltips)
        .map { data ->
            observedTooltips.mapNotNull { tooltip ->
                tooltip
                    .takeIf(data::shouldShow)
                    ?.let(::TooltipItemViewModel)
            }
        }
        .distinctUntilChanged()

    /**
     * A header always comes first. It receives whether there are fewer than two languages, whether
     * the profile can be edited and whether no removal is pending.
     */
    private fun buildLanguageSkillsSection(
        languages: List<LanguageSkillViewModel>,
        languagesToRemove: Set<LanguageId>,
        canEditProfile: Boolean
    ) = mutableListOf<AdapterItem>(
        LanguageSkillsHeaderViewModel(languages.size < 2, canEditProfile, languagesToRemove.isEmpty())
    ).apply {
        // An empty language list leaves only the header.
        addAll(languages)
    }

    /**
     * The header receives whether there is more than one skill, together with the current order.
     */
    private fun buildRequesterSkillsSection(
        sorting: SkillsSortOrder,
        skills: List<RequesterSkillViewModel>
    ) = mutableListOf<AdapterItem>(
        RequesterSkillsHeaderViewModel(skills.size > 1, sorting)
    ).apply {
        // With no skills, a single empty-state item takes the place of the rows.
        if (skills.isNotEmpty()) {
            addAll(skills)
        } else {
            // The description string is run through the deeplink formatter before it is shown.
            NoSkillsViewModel(
                iconRes = R.drawable.ic_empty_state_skills,
                description = stringsProvider.getString(R.string.requester_skills_no_skills_description)
                    .let(deeplinkFormatter::format)
            )
                .let(::add)
        }
    }

    /**
     * Forwards every `ErrorAction` put on the action stream to the view as an error event.
     */
    private fun observeErrors() = actions
        .ofType(ErrorAction::class.java)
        .map { action -> SkillsEvent.HandleError(action.throwable) }
        .subscribe(events::accept)

    /**
     * Navigation is switched to the main scheduler because the router is driven from the UI
     * thread.
     */
    private fun observeSuccessfulLanguagesCountValidations() = actions
        .ofType(SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithSuccess::class.java)
        .map { DalvetoScreen.LanguagesSelectionFlowScreen(it.languages) }
        .observeOn(mainScheduler)
        .subscribe(router::navigateTo)

    /**
     * Builds the full screen list: top divider, language section, requester section, bottom
     * divider, then tooltips.
     */
    private fun observeSkills() = Observable.combineLatest(
        languageSkillsSectionUpdates(),
        requesterSkillsSectionUpdates(),
        tooltipsUpdates()
    ) { languageSkillsSection, requesterSkillsSection, tooltips ->
        mutableListOf<AdapterItem>().apply {
            add(SkillsTopDivider)
            addAll(languageSkillsSection)
            addAll(requesterSkillsSection)
            add(SkillsBottomDivider)
            // Each position is computed on the list as it stands at that moment, so an earlier
            // insertion shifts the later one.
            tooltips.forEach { tooltip ->
                val tooltipsPosition = getTooltipPosition(tooltip.hintsEvent, this)
                if (tooltipsPosition != RecyclerView.NO_POSITION) {
                    add(tooltipsPosition, tooltip)
                }
            }
        }
            .let(SkillsAction.SideEffect::SkillsChanged)
    }
        .subscribe(actions::accept)

    /**
     * Returns `NO_POSITION` when the anchor item is missing, and `observeSkills` then skips the
     * tooltip. In the layout [top divider, language header, language A, language B, …], the add
     * tooltip is placed at 1, before the header. The remove tooltip is placed at 3, after language
     * A, because it is computed once the add tooltip sits at 1 and A has moved to 2.
     */
    private fun getTooltipPosition(tooltip: HintsEvent, list: List<AdapterItem>): Int {
        return when (tooltip) {
            HintsEvent.HINT_SKILLS_LANGUAGES_ADD ->
                list.indexOfFirst { item -> item is LanguageSkillsHeaderViewModel }
            HintsEvent.HINT_SKILLS_LANGUAGES_REMOVE -> {
                list.indexOfFirst { item -> item is LanguageSkillViewModel }
                    .takeIf { position -> position != RecyclerView.NO_POSITION }
                    ?.plus(1)
                    ?: RecyclerView.NO_POSITION
            }
            else -> RecyclerView.NO_POSITION
        }
    }

    /**
     * Forces one network read that refills the cache read by `requesterSkillsUpdates`, and keeps
     * only completion or error.
     */
    private fun loadRequesterSkills() = skillsInteractor
        .skillsUpdates(CacheMode.NO_CACHE)
        .firstElement()
        .ignoreElement()

    /**
     * Forces one network read that refills the cache behind `attestableLanguageSkillsUpdates`.
     */
    private fun loadAttestableSkills() = attestableSkillsInteractor
        .skillsUpdates(CacheMode.NO_CACHE)
        .firstElement()
        .ignoreElement()

    /**
     * Refetches the worker; `workerUpdates` then carries the new languages and edit permission.
     */
    private fun loadLanguageSkills() = workerManager
        .fetch()
        .ignoreElement()

    private fun updateExpiredAssignments() = assignmentManager
        .updateExpiredAssignments()
        .ignoreElement()

    /**
     * Runs the four refreshes concurrently. The first error ends the merge and becomes
     * `LoadSkillsFinishedWithError`; otherwise success follows once all four complete. A newer
     * `LoadSkills` cancels a load still in progress.
     */
    private fun observeLoadSkillsRequests() = actions
        .ofType(SkillsAction.SideEffect.LoadSkills::class.java)
        .switchMapSingle {
            Completable.mergeArray(
                loadLanguageSkills(),
                loadAttestableSkills(),
                loadRequesterSkills(),
                updateExpiredAssignments()
            )
                .toSingleDefault<SkillsAction>(SkillsAction.SideEffect.LoadSkillsFinishedWithSuccess)
                .onErrorReturn { error ->
                    SandboxErrorCode.SKILLS_PULL_REQUESTER_SKILLS
                        .wrap(error)
                        .run(SkillsAction.SideEffect::LoadSkillsFinishedWithError)
                }
        }
        .subscribe(actions::accept)

    /**
     * `reduce` has already set `showLoading` for the swipe, and this pipeline turns the swipe into
     * a normal load.
     */
    private fun observeRefreshSwipes() = actions
        .ofType(SkillsAction.UiEvent.RefreshSwiped::class.java)
        .map { SkillsAction.SideEffect.LoadSkills }
        .subscribe(actions::accept)

    /**
     * Marks the tooltip as shown; a later hint update is then expected to drop it from
     * `tooltipsUpdates`.
     */
    private fun observeTooltipClicks() = actions
        .ofType(SkillsAction.UiEvent.TooltipClicked::class.java)
        .doOnNext { tooltipsInteractor.setShown(it.tooltip) }
        .subscribe()

    /**
     * Passes the worker's current task languages straight on as a successful validation, which
     * `observeSuccessfulLanguagesCountValidations` turns into navigation. Clicks before the relay
     * has a value are dropped by `withLatestFrom`.
     */
    private fun observeAddLanguageClicks() = actions
        .ofType(SkillsAction.UiEvent.AddLanguageClicked::class.java)
        .withLatestFrom(workerLanguagesSubject) { _, languages ->
            SkillsAction.SideEffect.ValidateLanguagesCountFinishedWithSuccess(languages.map { it.taskLanguage })
        }
        .subscribe(actions::accept)

    /**
     * Maps the click to a destination screen and navigates on the main scheduler.
     */
    private fun observeConfirmLanguageSkillClicks() = actions
        .ofType(SkillsAction.UiEvent.ConfirmLanguageSkillClicked::class.java)
        .map(ConfirmLanguageSkillClickedMapper)
        .observeOn(mainScheduler)
        .subscribe(router::navigateTo)

    /**
     * Sends a worker update carrying every current language except the clicked one. For example,
     * with [A, B, C] and a click on B, [A, C] is sent. `flatMapSingle` lets removals run in
     * parallel, and each result clears its own id in `languagesToRemoveUpdates`.
     */
    private fun observeRemoveLanguageClicks() = actions
        .ofType(SkillsAction.UiEvent.RemoveLanguageClicked::class.java)
        .withLatestFrom(workerLanguagesSubject) { action, languages ->
            languages.mapNotNull { language ->
                language.languageId.takeIf { languageId -> languageId != action.languageId }
            }
                .let { languageIds -> Worker().apply { this.languages = languageIds } }
                .run {
                    // The tracking call runs only after the update completes, and receives the
                    // remaining list, so its count excludes the removed language.
                    updateWorkerInteractor
                        .update(this)
                        .doOnComplete{trackRemovedLanguages(this.languages, action.languageId)}
                        .toSingleDefault<SkillsAction>(SkillsAction.SideEffect.RemoveLanguageFinishedWithSuccess(action.languageId))
                        .onErrorReturn { error ->
                            SandboxErrorCode.SKILLS_REMOVE_LANGUAGE_SKILL.wrap(error).run {
                                SkillsAction.SideEffect.RemoveLanguageFinishedWithError(action.languageId, this)
                            }
                        }
                }
        }
        .flatMapSingle { it }
        .subscribe(actions::accept)

    /**
     * Reports the removed id and the number of remaining languages; in the example above the count
     * is 2.
     */
    private fun trackRemovedLanguages(ownLanguages: List<LanguageId>, removedLanguage: LanguageId) {
        ErrorReporter.report(
            "removed_languages",
            mapOf("ids" to listOf(removedLanguage.value), "total_count" to ownLanguages.size)
        )
    }

    /**
     * On a read error it reports to the view and falls back to the date order, so the requester
     * section can still be built.
     */
    private fun observeRequesterSkillsSorting() = skillsInteractor
        .sortingUpdates()
        .doOnError { error ->
            SandboxErrorCode.SKILLS_GET_REQUESTER_SKILLS_SORTING
                .wrap(error)
                .run(SkillsEvent::HandleError)
                .run(events::accept)
        }
        .onErrorReturnItem(SkillsSortOrder.BY_MODIFIED_DATE)
        .subscribe(requesterSkillsSortingSubject::accept)

    /**
     * Turns the worker's language ids into localized languages. Any id that is not among the
     * supported languages is dropped.
     */
    private fun observeWorkerLanguages() = Observable
        .combineLatest(
            workerLanguagesUpdates(),
            localizedTaskLanguagesUpdates()
        ) { languageIds, localizedLanguages ->
            languageIds.mapNotNull { localizedLanguages[it] }
        }
        .subscribe(workerLanguagesSubject::accept)

    /**
     * Opens the sorting dialog with the current order; clicks before any order is known are
     * dropped.
     */
    private fun observeRequesterSkillsSortingClicks() = actions
        .ofType(SkillsAction.UiEvent.RequesterSkillsSortingClicked::class.java)
        .withLatestFrom(requesterSkillsSortingSubject) { _, sorting ->
            SkillsEvent.ShowRequesterSkillsSortingConfirmationDialog(sorting)
        }
        .subscribe(events::accept)

    /**
     * `flatMapSingle` saves every selection, and concurrent saves are not cancelled.
     */
    private fun observeRequesterSkillsSortingSelections() = actions
        .ofType(SkillsAction.UiEvent.RequesterSkillsSortingSelected::class.java)
        .flatMapSingle { saveRequesterSkillsSorting(it.sorting) }
        .subscribe(actions::accept)

    /**
     * Only the saved order, emitted by `sortingUpdates`, changes the relay; this call produces
     * just a success or error action.
     */
    private fun saveRequesterSkillsSorting(sorting: SkillsSortOrder) = skillsInteractor
        .saveSorting(sorting)
        .toSingleDefault<SkillsAction>(SkillsAction.SideEffect.SaveRequesterSkillsSortingFinishedWithSuccess)
        .onErrorReturn { error ->
            SandboxErrorCode.SKILLS_SAVE_REQUESTER_SKILLS_SORTING.wrap(error)
                .run(SkillsAction.SideEffect::SaveRequesterSkillsSortingFinishedWithError)
        }

    /**
     * Loads each distinct pool once from local storage, indexes the pools by id and then builds
     * assignment data keyed by a Long. `convertToViewModel` looks that map up with the skill's
     * project id.
     */
    private fun assignmentsData(
        assignments: List<AssignmentExecution>
    ): Single<Map<Long, AssignmentData>> = assignments
        .map { it.poolId }
        .toSet()
        .run(poolsProvider::loadPoolsLocal)
        .map(PoolsByIdMapper)
        .map(AssignmentDataByProjectMapper(assignments))

    /**
     * Used both as the sort key and as the row label, so rows are ordered by the name they
     * display.
     */
    fun resolveLanguageName(language: LocalizedTaskLanguage, useNativeName: Boolean) = if (useNativeName) {
        language.nativeName
    } else {
        language.name
    }

    /**
     * Assignment data is looked up only when the language has an attestable skill; otherwise both
     * are null.
     */
    private fun convertToViewModel(
        index: Int,
        language: LocalizedTaskLanguage,
        attestableSkills: Map<LanguageId, AttestableSkill>,
        assignmentData: Map<Long, AssignmentData>,
        languagesToRemove: Set<LanguageId>,
        useNativeName: Boolean,
        canEditProfile: Boolean
    ) = attestableSkills[language.languageId].let { attestableSkill ->
        attestableSkill?.let { assignmentData[it.projectId] }
            .run {
                // Colors cycle through the palette by sorted position, so index 7 gets color 1.
                // Swiping needs the skill not to be confirmed, no removal to be pending and
                // editing to be allowed; the progress indicator is shown while this language's
                // removal is pending.
                LanguageSkillViewModel(
                    language = language,
                    attestableSkill = attestableSkill,
                    assignmentData = this,
                    name = resolveLanguageName(language, useNativeName),
                    colorIndex = index % PALETTE_COLORS_COUNT,
                    isSwipeEnabled = attestableSkill?.status != AttestableSkill.Status.CONFIRMED &&
                        languagesToRemove.isEmpty() &&
                        canEditProfile,
                    isProgressVisible = language.languageId in languagesToRemove
                )
            }
    }

    /**
     * Localizes both the skill name and the requester name at build time; locale changes rebuild
     * the rows through `localeUpdates`.
     */
    private fun convertToViewModel(skill: Skill) = RequesterSkillViewModel(
        id = skill.id,
        name = localizationService.localize(skill.skillPublicName),
        value = skill.value,
        requester = localizationService.localize(skill.requesterName)
    )

    companion object {
        // Size of the row color cycle used for `colorIndex`.
        private const val PALETTE_COLORS_COUNT = 6
    }
}
