/*
 * Drives a screen that shows either pending awards or an achievements preview, then a rating and a
 * sorted skill list, through one stream of actions. Each action, a user Wish or an internal
 * Effect, is folded into the storeState relay by reduce, and every new store state is rebuilt into
 * a view state of list items. Producer streams turn actions into further Effects that go back into
 * actions, consumer streams navigate, report analytics or save the sort order, and event streams
 * emit one-off UI events. onConnect subscribes all of these before the initial load is emitted, so
 * no early action goes unheard.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills

import androidx.annotation.VisibleForTesting
import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.crowd.core.mvi.MviPresenter
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoScreen
import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.entities.Award
import com.yandex.dalveto.androidapp.achievements.domain.entities.AwardMetadata
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy
import com.yandex.dalveto.androidapp.achievements.domain.interactors.RatingInteractor
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction.Effect
import com.yandex.dalveto.androidapp.achievements.presentation.skills.AchievementsSkillsAction.Wish
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.AchievementsSkillsItem
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.achievements.delegates.AchievementViewModel
import com.yandex.dalveto.androidapp.achievements.presentation.skills.items.awards.AwardViewModel
import com.yandex.dalveto.androidapp.core.rx.RxUtils
import com.yandex.dalveto.androidapp.core.utils.CoreUtils
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractor
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsViewDataConverter
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter
import com.yandex.dalveto.androidapp.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import cache.CacheMode
import platform.mobile.core.common.adapter.items.CommonListItem
import reporting.ErrorReporter as Tracker

/**
 * The mainScheduler is only handed to MviPresenter; the streams here switch threads themselves
 * where they need to.
 */
class AchievementsSkillsPresenter(
    private val achievementsInteractor: AchievementsInteractor,
    private val skillsInteractor: SkillsInteractor,
    private val ratingInteractor: RatingInteractor,
    private val localeProvider: LocaleProvider,
    private val router: MainSmartRouter,
    private val stringsProvider: StringsProvider,
    private val deeplinkFormatter: DeeplinkFormatter,
    private val valuesLocalizator: ValuesLocalizator,
    mainScheduler: Scheduler
) : MviPresenter<AchievementsSkillsAction, AchievementsSkillsState, AchievementsSkillsEvent>(mainScheduler) {

    /**
     * Holds the latest full store state, seeded with an empty state for the current locale, so
     * every withLatestFrom reader has a value from the first action on.
     */
    private val storeState =
        BehaviorRelay.createDefault<AchievementsSkillsStoreState>(createEmptyStoreState(localeProvider.getLocale()))

    /**
     * The initial actions are subscribed last, so the reducer, producers and consumers already
     * listen when the first LoadItems is pushed.
     */
    override fun onConnect(): Disposable {
        return CompositeDisposable().apply {
            add(subscribeToEventProducers())
            add(subscribeToStateProducer())
            add(subscribeToStoreStateProducer())
            add(subscribeToActionConsumers())
            add(subscribeToActionProducers())
            add(subscribeToInitialActions())
        }
    }

    /**
     * Navigation runs on the Android main thread; the wish itself is passed on unchanged only so
     * this stream fits the merged consumer stream, whose elements are ignored.
     */
    private fun showAchievementDetails(): Observable<AchievementsSkillsAction> =
        actions.ofType(Wish.ShowAchievementDetails::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { action ->
                router.navigateTo(DalvetoScreen.AchievementsScreen(action.id))
            }
            .map { it }

    /**
     * Any ErrorAction on the action stream becomes a ShowError event carrying the same throwable.
     */
    private fun observeErrorEvents(): Observable<AchievementsSkillsEvent> =
        actions.ofType(ErrorAction::class.java)
            .map { action -> AchievementsSkillsEvent.ShowError(error = action.throwable) }

    /**
     * The dialog opens with whatever sort order the store state holds at the moment of the click.
     */
    private fun skillsHeaderClicks(): Observable<AchievementsSkillsEvent> =
        actions
            .ofType(Wish.ShowSkillsSortDialog::class.java)
            .withLatestFrom(storeState) { _, state ->
                AchievementsSkillsEvent.ShowSkillsSortDialogEvent(current = state.sortOrder)
            }

    /**
     * Opens the achievements screen without an id, unlike showAchievementDetails, which passes the
     * chosen achievement id.
     */
    private fun achievementsHeaderClicks(): Observable<AchievementsSkillsAction> =
        actions
            .ofType(Wish.NavigateToAchievementsScreen::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { router.navigateTo(DalvetoScreen.AchievementsScreen()) }
            .map { it }

    /**
     * A user refresh always bypasses the cache; the reducer also clears areAwardsIgnored on
     * Refresh, so awards dismissed earlier may appear again.
     */
    private fun refreshListItems(): Observable<AchievementsSkillsAction> {
        return actions
            .ofType(Wish.Refresh::class.java)
            .map { Effect.LoadItems(CachePolicy.NO_CACHE) }
    }

    /**
     * switchMap drops a load that is still running when a newer LoadItems arrives, and
     * combineLatest emits only once all four sources have produced a value, then again on each
     * later update. On failure under STALE_WHILE_REVALIDATE, the error effect keeps the loading
     * flag on (false means not terminated) and a LoadItems with ONLY_IF_CACHED follows; it flows
     * back through actions and replaces this load. A failure under any other policy ends loading,
     * so the cache-only retry cannot loop.
     */
    private fun loadListItems(): Observable<AchievementsSkillsAction> {
        return actions
            .ofType(Effect.LoadItems::class.java)
            .map { effect -> effect.cachePolicy }
            .switchMap { cachePolicy ->
                Observable.combineLatest<List<Achievement>, Double, List<Skill>, SkillsSortOrder, AchievementsSkillsAction>(
                    loadAchievements(cachePolicy),
                    loadRating(cachePolicy),
                    loadSkills(cachePolicy),
                    loadSkillsSortOrder(),
                ) { achievements, rating, skills, sortOrder ->
                    val (awardedAchievements, notAwardedAchievements) = groupByAwardedState(achievements)
                    // Award items are built only from achievements that hold at least one award;
                    // the achievement list is built from both groups.
                    val awardItems = buildAwardsList(achievements = awardedAchievements)
                    val achievementItems = buildAchievementsList(
                        awardedAchievements = awardedAchievements,
                        notAwardedAchievements = notAwardedAchievements
                    )
                    Effect.LoadItemsFinishedWithSuccess(
                        awardItems,
                        achievementItems,
                        rating,
                        skills,
                        sortOrder,
                    )
                }.onErrorResumeNext { throwable: Throwable ->
                    if (cachePolicy == CachePolicy.STALE_WHILE_REVALIDATE) {
                        // Both effects are emitted in order, so the reducer sees the error before
                        // the cache-only reload sets loading again.
                        Observable.just(
                            Effect.LoadItemsFinishedWithError(
                                throwable,
                                false
                            ),
                            Effect.LoadItems(CachePolicy.ONLY_IF_CACHED)
                        )
                    } else {
                        // The second argument true marks loading as finished, so the reducer
                        // clears areLoadingListItems.
                        Observable.just(
                            Effect.LoadItemsFinishedWithError(
                                throwable,
                                true
                            )
                        )
                    }
                }
            }
    }

    /**
     * Splits achievements by whether their award list is non-empty, keeping input order inside
     * each group. Example: A with one award, B with none, C with two gives ([A, C], [B]); a
     * missing group becomes an empty list.
     */
    @VisibleForTesting
    internal fun groupByAwardedState(
        achievements: List<Achievement>
    ): Pair<List<Achievement>, List<Achievement>> {
        val groupedAchievements = achievements.groupBy { achievement ->
            achievement.awards.isNotEmpty()
        }
        val awardedAchievements = groupedAchievements[true] ?: emptyList()
        val notAwardedAchievements = groupedAchievements[false] ?: emptyList()
        return Pair(awardedAchievements, notAwardedAchievements)
    }

    /**
     * Each loader routes its failure through its own InteractorError entry, so a failed screen
     * load carries the kind of request that failed.
     */
    @VisibleForTesting
    internal fun loadAchievements(
        cachePolicy: CachePolicy
    ): Observable<List<Achievement>> =
        achievementsInteractor
            .getAchievements(cachePolicy)
            .onErrorResumeNext(InteractorError.ACHIEVEMENTS_GET_ACHIEVEMENTS.wrapObservable())

    @VisibleForTesting
    internal fun loadRating(
        cachePolicy: CachePolicy
    ): Observable<Double> =
        ratingInteractor
            .getRating(cachePolicy)
            .onErrorResumeNext(InteractorError.ACHIEVEMENTS_GET_RATING.wrapObservable())

    /**
     * The cache policy is turned into the skills cache mode by toCacheMode below.
     */
    @VisibleForTesting
    internal fun loadSkills(
        cachePolicy: CachePolicy
    ): Observable<List<Skill>> =
        skillsInteractor
            .skillsUpdates(cachePolicy.toCacheMode())
            .onErrorResumeNext(InteractorError.SKILLS_GET_REQUESTER_SKILLS.wrapObservable())

    /**
     * The sort order takes no cache policy and is loaded the same way on every LoadItems.
     */
    @VisibleForTesting
    internal fun loadSkillsSortOrder(): Observable<SkillsSortOrder> =
        skillsInteractor
            .sortingUpdates()
            .onErrorResumeNext(InteractorError.SKILLS_GET_REQUESTER_SKILLS_SORTING.wrapObservable())

    /**
     * Builds one item per unread award, paired with its achievement; read awards are left out.
     * Items are ordered through CoreUtils.compareByDescending on the leaderboard flag first and
     * the award creation date second.
     */
    @VisibleForTesting
    internal fun buildAwardsList(
        achievements: List<Achievement>
    ): List<AwardItem> =
        achievements
            .flatMap { achievement ->
                achievement.awards
                    .filter { !it.isRead }
                    .map { award -> AwardItem(award, achievement) }
            }
            .sortedWith(
                CoreUtils.compareByDescending(
                    { item: AwardItem -> item.isLeaderboardAward },
                    { item: AwardItem -> item.award.createdDate }
                )
            )


    /**
     * Awarded achievements are ordered by their newest award date, newest first, and not-awarded
     * ones by their own creation date, newest first, since o2 is compared before o1. Example: 4
     * awarded and 6 not awarded gives 2 awarded plus 3 not awarded; 7 awarded and none else gives
     * 5 awarded; the total is capped at 5.
     */
    @VisibleForTesting
    internal fun buildAchievementsList(
        awardedAchievements: List<Achievement>,
        notAwardedAchievements: List<Achievement>
    ): List<Achievement> {
        val sortedAwardedAchievements = awardedAchievements.sortedWith { o1, o2 ->
            compareValues(
                o2.awards.maxOfOrNull { award -> award.createdDate },
                o1.awards.maxOfOrNull { award -> award.createdDate }
            )
        }
        val sortedNotAwardedAchievements = notAwardedAchievements.sortedWith { o1, o2 ->
            compareValues(o2.createdDate, o1.createdDate)
        }
        val limit = if (notAwardedAchievements.isEmpty()) MAX_AWARDED_VISIBLE_ACHIEVEMENTS_COUNT else DEFAULT_AWARDED_ACHIEVEMENTS_COUNT
        val limitedAwardedAchievements = sortedAwardedAchievements.take(limit)
        return (limitedAwardedAchievements + sortedNotAwardedAchievements)
            .take(MAX_VISIBLE_ACHIEVEMENTS_COUNT)
    }

    /**
     * Pending awards take the whole top section as one AwardsPreview; only without awards do the
     * header and either the achievements preview or the empty state appear.
     */
    private fun buildAchievementListItems(
        awards: List<AwardItem>,
        viewedAwardIds: Set<String>,
        achievements: List<Achievement>,
        locale: Locale,
    ): List<AchievementsSkillsItem> =
        if (awards.isNotEmpty()) {
            // Icon URLs are keyed by the localized icon id, which falls back to defaultIconId; a
            // key not found gives an empty URL.
            val achievementIconUrls = resolveAwardIcons(awards = awards)
            // handing stays true until the award id enters viewedAwardIds through an AwardViewed
            // wish.
            val awardViewModels = awards.map { awardItem ->
                val achievement = awardItem.award
                AwardViewModel(
                    awardId = achievement.id,
                    iconUrl = achievementIconUrls[valuesLocalizator.localazieLanguageMap(
                        awardItem.achievement.iconId,
                        locale,
                        awardItem.achievement.defaultIconId
                    )] ?: "",
                    name = valuesLocalizator.localazieLanguageMap(awardItem.achievement.awardingName, locale),
                    leaderboard = achievement.metadata as? AwardMetadata.Leaderboard?,
                    handing = !viewedAwardIds.contains(achievement.id)
                )
            }
            listOf(AchievementsSkillsItem.AwardsPreview(awards = awardViewModels))
        } else {
            // The header link is shown only when there is at least one achievement to open.
            val achievementIconUrls = achievementsInteractor.resolveAchievementIconUrls(achievements = achievements)
            listOf(
                AchievementsSkillsItem.AchievementsHeader(
                    isLinkVisible = achievements.isNotEmpty()
                ),
                if (achievements.isNotEmpty()) {
                    val achievementViewModels = achievements.map { achievement ->
                        AchievementViewModel(
                            id = achievement.id,
                            iconUrl = achievementIconUrls[valuesLocalizator.localazieLanguageMap(
                                achievement.iconId,
                                locale,
                                achievement.defaultIconId
                            )] ?: "",
                            name = valuesLocalizator.localazieLanguageMap(achievement.name, locale)
                        )
                    }
                    // The preview list starts with a leading item before the achievements
                    AchievementsSkillsItem.AchievementsPreview(
                        achievements = listOf(CommonListItem.LEADING) + achievementViewModels
                    )
                } else {
                    // Shown when no achievement is loaded; the motivation text goes through the
                    // deeplink formatter.
                    AchievementsSkillsItem.EmptyState(
                        iconResourceId = R.drawable.ic_empty_state_achievements,
                        motivation = deeplinkFormatter.format(stringsProvider.getString(R.string.achievements_skills_achievements_empty)),
                    )
                }
            )
        }

    /**
     * An AwardViewed yields a MarkAsRead for the awards with that id, emitted even when none
     * match. It then yields a TrackAwardViewed only if such an award exists, since listOfNotNull
     * drops the null. concatMap keeps that order on the action stream.
     */
    private fun viewAward(): Observable<AchievementsSkillsAction> =
        actions
            .ofType(Wish.AwardViewed::class.java)
            .withLatestFrom(storeState) { wish, state ->
                listOfNotNull(
                    buildMarkAsReadAction(
                        awards = state.awards,
                        awardId = wish.awardId
                    ),
                    buildTrackAwardViewedAction(
                        awards = state.awards,
                        awardId = wish.awardId
                    )
                )
            }
            .concatMap { effects -> Observable.fromIterable(effects) }

    /**
     * concatMapSingle sends one markAsRead request at a time in arrival order. A failure becomes a
     * MarkAsReadFailure effect, so one failed request does not end the stream.
     */
    private fun markAsRead(): Observable<AchievementsSkillsAction> =
        actions
            .ofType(Effect.MarkAsRead::class.java)
            .concatMapSingle { effect ->
                achievementsInteractor.markAsRead(awardIds = effect.awards.map { award -> award.id })
                    .toSingleDefault(Effect.MarkAsReadSuccessful.INSTANCE as Effect)
                    .onErrorReturn { throwable ->
                        Effect.MarkAsReadFailure(
                            InteractorError.ACHIEVEMENTS_MARK_AS_READ.wrap(throwable)
                        )
                    }
            }

    /**
     * Closing emits, in order, a MarkAsRead for every pending award, the close tracking effect and
     * ResetAwardsList. The first two are built from the state read before the reset empties awards
     * and viewedAwardIds.
     */
    private fun closeAwards(): Observable<AchievementsSkillsAction> =
        actions
            .ofType(Wish.AwardsClosed::class.java)
            .withLatestFrom(storeState) { wish, state ->
                listOf(
                    buildMarkAsReadAction(awards = state.awards),
                    buildTrackAwardsClosedAction(
                        awards = state.awards,
                        viewedAwardIds = state.viewedAwardIds,
                        isClosed = wish.isCancelled
                    ),
                    Effect.ResetAwardsList.INSTANCE
                )
            }
            .concatMap { effects -> Observable.fromIterable(effects) }

    /**
     * Overload for a single award id; an id not in the list gives a MarkAsRead with an empty list.
     */
    private fun buildMarkAsReadAction(
        awards: List<AwardItem>,
        awardId: String
    ) = Effect.MarkAsRead(
        awards.filter { item -> item.award.id == awardId }.map { item -> item.award }
    )

    /**
     * Overload that marks every pending award.
     */
    private fun buildMarkAsReadAction(
        awards: List<AwardItem>
    ) = Effect.MarkAsRead(
        awards.map { item -> item.award }
    )

    /**
     * Awards whose ids were viewed count as shown and the rest as ignored. Example: 3 awards with
     * 2 ids viewed gives shownCount 2, ignoredCount 1 and seenAll false. If two shown awards share
     * an achievement id, associate keeps the last name.
     */
    private fun buildTrackAwardsClosedAction(
        awards: List<AwardItem>,
        viewedAwardIds: Set<String>,
        isClosed: Boolean
    ): Effect.TrackAwardsClosed {
        val shownAwards = awards.filter { viewedAwardIds.contains(it.award.id) }
        val shownAchievementsIdToName =
            shownAwards
                .associate { awardItem ->
                    awardItem.achievement.let { achievement ->
                        achievement.id to valuesLocalizator.localizeForTracking(achievement.name)
                    }
                }
        val ignoredCount = awards.size - shownAwards.size
        return Effect.TrackAwardsClosed(
            isClosed,
            ignoredCount == 0,
            shownAwards.size,
            ignoredCount,
            shownAchievementsIdToName
        )
    }

    /**
     * Returns null when no pending award has this id, which viewAward then drops.
     */
    private fun buildTrackAwardViewedAction(
        awards: List<AwardItem>,
        awardId: String
    ) = awards
        .firstOrNull { item -> item.award.id == awardId }
        ?.let { awardItem ->
            awardItem.achievement.let { achievement ->
                Effect.TrackAwardViewed(
                    achievement.id,
                    valuesLocalizator.localizeForTracking(achievement.name),
                )
            }
        }

    /**
     * The chosen order is reported to analytics before RxUtils.doCompletableOnNext runs
     * saveSorting for each wish; the reducer leaves the store state unchanged for this wish.
     */
    private fun changeSkillSortOrder(): Observable<AchievementsSkillsAction> =
        RxUtils.doCompletableOnNext(
            actions
                .ofType(Wish.SkillsSortOrderSelected::class.java)
                .doOnNext { wish ->
                    Tracker.report(ANALYTIC_EVENT_SORT_STATE, mapOf(ANALYTIC_PARAM_SKILLS to wish.sortOrder.trackingValue))
                }
        ) { wish -> skillsInteractor.saveSorting(wish.sortOrder) }
            .map { it }

    /**
     * Every locale change is stored by the reducer, which makes the whole view state rebuild with
     * the new locale.
     */
    private fun getLocale(): Observable<AchievementsSkillsAction> =
        localeProvider
            .localeUpdates()
            .map { locale -> Effect.LocaleChanged(locale) }

    /**
     * Pure function from an action and the current store state to the next store state; actions
     * that are neither Wish nor Effect leave it unchanged.
     */
    private fun reduce(
        action: AchievementsSkillsAction,
        state: AchievementsSkillsStoreState
    ): AchievementsSkillsStoreState {
        return when (action) {
            is Wish -> reduceUserInteractions(state, action)
            is Effect -> reduceSideEffects(state, action)
            else -> state
        }
    }

    private fun reduceUserInteractions(
        state: AchievementsSkillsStoreState,
        wish: Wish
    ): AchievementsSkillsStoreState {
        // Only Refresh and AwardViewed change state; the other wishes work through producers,
        // consumers or events.
        return when (wish) {
            is Wish.ShowSkillsSortDialog -> state
            is Wish.NavigateToAchievementsScreen -> state
            is Wish.Refresh -> state.copy(areAwardsIgnored = false)
            is Wish.ShowAchievementDetails -> state
            is Wish.SkillsSortOrderSelected -> state
            is Wish.AwardViewed -> state.copy(
                viewedAwardIds = state.viewedAwardIds + wish.awardId,
            )
            is Wish.AwardsClosed -> state
            is Wish.ShowRatingInfo -> state
            else -> state
        }
    }

    private fun reduceSideEffects(
        state: AchievementsSkillsStoreState,
        effect: Effect
    ): AchievementsSkillsStoreState {
        // LoadItems only raises the loading flag; the data arrives with a later success effect.
        return when (effect) {
            is Effect.LoadItems -> state.copy(
                areLoadingListItems = true
            )
            is Effect.LoadItemsFinishedWithSuccess -> state.copy(
                areLoadingListItems = false,
                awards = when {
                    // Awards already on screen are kept across reloads, and awards dismissed by
                    // ResetAwardsList stay hidden until Refresh clears areAwardsIgnored. Example:
                    // a background reload that brings two new awards while the list is empty and
                    // not ignored shows them.
                    state.awards.isNotEmpty() -> state.awards
                    state.areAwardsIgnored -> emptyList()
                    else -> effect.awards
                },
                achievements = effect.achievements,
                rating = effect.rating,
                skills = effect.skills,
                sortOrder = effect.sortOrder
            )
            is Effect.LoadItemsFinishedWithError -> state.copy(areLoadingListItems = !effect.isLoadingTerminated)
            is Effect.MarkAsRead -> state
            is Effect.TrackAwardsClosed -> state
            is Effect.TrackAwardViewed -> state
            is Effect.LocaleChanged -> state.copy(locale = effect.locale)
            is Effect.MarkAsReadSuccessful -> state
            is Effect.MarkAsReadFailure -> state
            is Effect.ResetAwardsList -> state.copy(
                awards = emptyList(),
                viewedAwardIds = emptySet(),
                areAwardsIgnored = true
            )
            else -> state
        }
    }

    /**
     * Every action these streams produce is pushed back into actions, so it passes through the
     * reducer and can trigger other streams.
     */
    private fun subscribeToActionProducers(): Disposable =
        Observable
            .mergeArray(
                refreshListItems(),
                loadListItems(),
                getLocale(),
                markAsRead(),
                viewAward(),
                closeAwards()
            )
            .subscribe(actions::onNext)

    /**
     * The first load may use stale cached data while it is revalidated.
     */
    private fun subscribeToInitialActions(): Disposable =
        Observable
            .just(Effect.LoadItems(CachePolicy.STALE_WHILE_REVALIDATE))
            .subscribe(actions::onNext)

    /**
     * View states are built off the main thread; distinctUntilChanged skips a rebuilt state equal
     * to the previous one.
     */
    private fun subscribeToStateProducer(): Disposable =
        storeState
            .observeOn(Schedulers.computation())
            .map { storeState -> convertToViewState(storeState) }
            .distinctUntilChanged()
            .subscribe(states::onNext)

    /**
     * Each action is reduced against the current store state and written back to the relay; an
     * unchanged result is not re-emitted, so the view is not rebuilt for no reason.
     */
    private fun subscribeToStoreStateProducer(): Disposable =
        actions
            .withLatestFrom(storeState) { action, state -> reduce(action, state) }
            .distinctUntilChanged()
            .subscribe(storeState)

    /**
     * List items go in a fixed order: the awards or achievements section, the rating, the skill
     * items and a footer.
     */
    private fun convertToViewState(state: AchievementsSkillsStoreState): AchievementsSkillsState {
        val listItems = mutableListOf<AchievementsSkillsItem>().apply {
            addAll(
                elements = buildAchievementListItems(
                    awards = state.awards,
                    viewedAwardIds = state.viewedAwardIds,
                    achievements = state.achievements,
                    locale = state.locale
                )
            )
            add(element = AchievementsSkillsItem.Rating(value = state.rating))
            addAll(
                elements = SkillsViewDataConverter.buildSkillListItems(
                    skillsList = state.skills,
                    sortOrder = state.sortOrder,
                    locale = state.locale,
                    localizator = valuesLocalizator,
                    skillsMotivation = deeplinkFormatter.format(stringsProvider.getString(R.string.achievements_skills_skills_empty)),
                )
            )
            add(element = AchievementsSkillsItem.Footer())
        }
        return AchievementsSkillsState(
            loading = state.areLoadingListItems,
            listItems = listItems
        )
    }

    /**
     * Error, rating info and sort dialog events are merged into the single events channel.
     */
    private fun subscribeToEventProducers(): Disposable =
        Observable
            .merge(observeErrorEvents(), observeShowRatingInfoEvents(), skillsHeaderClicks())
            .subscribe(events::onNext)

    /**
     * These streams act only through side effects, so their elements are dropped; an error
     * completes the whole merged stream quietly.
     */
    private fun subscribeToActionConsumers(): Disposable =
        Observable.mergeArray(
            showAchievementDetails(),
            achievementsHeaderClicks(),
            trackAwardViewed(),
            trackAwardsClosed(),
            changeSkillSortOrder()
        )
            .ignoreElements()
            .onErrorComplete()
            .subscribe()

    /**
     * Reports the rating info tap, then asks the view to show the rating info.
     */
    private fun observeShowRatingInfoEvents(): Observable<AchievementsSkillsEvent> =
        actions.ofType(Wish.ShowRatingInfo::class.java)
            .doOnNext { Tracker.report("rating_info") }
            .map { AchievementsSkillsEvent.ShowRatingInfo }

    /**
     * Sends the handed award to analytics with the achievement id and its tracking name.
     */
    private fun trackAwardViewed(): Observable<AchievementsSkillsAction> =
        actions
            .ofType(Effect.TrackAwardViewed::class.java)
            .doOnNext { effect ->
                Tracker.report(
                    "new_award_handed",
                    mapOf(
                        "achievement_id" to effect.achievementId,
                        "achievement_name" to effect.achievementName
                    )
                )
            }
            .map { it }

    /**
     * Sends one map per shown achievement, the counts, whether all awards were seen and whether
     * the close came from the cross button.
     */
    private fun trackAwardsClosed(): Observable<AchievementsSkillsAction> =
        actions
            .ofType(Effect.TrackAwardsClosed::class.java)
            .doOnNext { effect ->
                Tracker.report(
                    "new_awards_close",
                    mapOf(
                        "shown_achievements" to effect.shownAchievementsIdToName.map { achievement ->
                            mapOf(
                                "achievement_id" to achievement.key,
                                "achievement_name" to achievement.value
                            )
                        },
                        "seen_all" to effect.seenAll,
                        "shown_count" to effect.shownCount,
                        "ignored_count" to effect.ignoredCount,
                        "closed_by_cross" to effect.isClosed
                    )
                )
            }
            .map { it }

    /**
     * Icons are looked up for the achievements behind the awards, one entry per award item.
     */
    private fun resolveAwardIcons(awards: List<AwardItem>): Map<String, String> =
        achievementsInteractor.resolveAchievementIconUrls(awards.map { item ->
            item.achievement
        })

    companion object {
        private const val ANALYTIC_EVENT_SORT_STATE = "sort_state"
        private const val ANALYTIC_PARAM_SKILLS = "skills"

        // Starting state: no data, rating 0.0, skills sorted by modified date and nothing viewed.
        private fun createEmptyStoreState(locale: Locale) =
            AchievementsSkillsStoreState(
                achievements = emptyList(),
                areLoadingListItems = false,
                areAwardsIgnored = false,
                awards = emptyList(),
                rating = 0.0,
                skills = emptyList(),
                sortOrder = SkillsSortOrder.BY_MODIFIED_DATE,
                locale = locale,
                viewedAwardIds = emptySet()
            )


        // Builds the same achievement view model as the preview mapping in
        // buildAchievementListItems, for callers outside this presenter.
        fun convertToViewModel(
            achievement: Achievement,
            iconUrls: Map<String, String>,
            locale: Locale,
            localizator: ValuesLocalizator
        ) = AchievementViewModel(
            id = achievement.id,
            iconUrl = iconUrls[
                localizator.localazieLanguageMap(achievement.iconId, locale, achievement.defaultIconId)
            ] ?: "",
            name = localizator.localazieLanguageMap(achievement.name, locale)
        )

        // Builds an award view model like the award mapping above, but the caller decides through
        // isNew whether the award is still being handed.
        fun convertToViewModel(
            award: Award,
            achievement: Achievement,
            iconUrls: Map<String, String>,
            isNew: Boolean,
            locale: Locale,
            localizator: ValuesLocalizator
        ) = AwardViewModel(
            awardId = award.id,
            iconUrl = iconUrls[
                localizator.localazieLanguageMap(achievement.iconId, locale, achievement.defaultIconId)
            ] ?: "",
            name = localizator.localazieLanguageMap(achievement.awardingName, locale),
            leaderboard = award.metadata as? AwardMetadata.Leaderboard?,
            handing = isNew,
        )

        // Awarded achievements shown when not-awarded ones also exist.
        private const val DEFAULT_AWARDED_ACHIEVEMENTS_COUNT = 2
        // Awarded achievements shown when every achievement is awarded.
        private const val MAX_AWARDED_VISIBLE_ACHIEVEMENTS_COUNT = 5
        // Upper bound on the whole achievement preview list, before the leading item is added.
        private const val MAX_VISIBLE_ACHIEVEMENTS_COUNT = 5
    }
}

/**
 * The skills load under the cache mode of the same name; a stale value to revalidate loads as DEFAULT.
 */
private fun CachePolicy.toCacheMode(): CacheMode = when (this) {
    CachePolicy.NO_CACHE -> CacheMode.NO_CACHE
    CachePolicy.ONLY_IF_CACHED -> CacheMode.ONLY_IF_CACHED
    else -> CacheMode.DEFAULT
}
