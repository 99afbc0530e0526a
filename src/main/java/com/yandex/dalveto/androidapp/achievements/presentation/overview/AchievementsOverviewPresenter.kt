/*
 * Runs an achievements overview screen as an MVI loop. UI and side-effect actions share one
 * actions stream, reduce folds them into state, and one-off outcomes such as navigation, details,
 * awards and errors go out through events. Connecting subscribes every observer at once.
 * Achievement and award loads each fire immediately through startWith, and a refresh swipe
 * re-issues both. Store updates are flattened into header, category and achievement list items,
 * and reduce uses them to decide when the loading indicator can hide.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.overview

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import bb.HeaderViewModel
import com.yandex.crowd.core.adapterdelegates.ListItem
import com.yandex.crowd.core.mvi.ErrorAction
import com.yandex.crowd.core.mvi.MviPresenter
import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementViewModel
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore
import com.yandex.dalveto.androidapp.achievements.presentation.common.AwardViewModel
import com.yandex.dalveto.androidapp.achievements.presentation.overview.list.NoAchievementsViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as ErrorType
import io.reactivex.rxkotlin.addTo

class AchievementsOverviewPresenter(
    private val store: AchievementsStore,
    private val router: MainSmartRouter,
    mainScheduler: Scheduler
) :
    MviPresenter<AchievementsOverviewAction, AchievementsOverviewState, AchievementsOverviewEvent>(mainScheduler) {

    init {
        // Seeds a default state at construction, before onConnect, so the states stream already
        // holds a value when observeAchievements filters on it.
        states.onNext(AchievementsOverviewState())
    }

    override fun onConnect(): Disposable {
        // Puts the base subscription and every observer into one CompositeDisposable, so disposing
        // the returned value stops them all together.
        return CompositeDisposable(super.onConnect()).apply {
            observeRefreshSwipes().addTo(this)
            observeAchievementClicks().addTo(this)
            observeChooseTasksClicks().addTo(this)
            observeAchievements().addTo(this)
            observeErrors().addTo(this)
            observeLoadAchievementsRequests().addTo(this)
            observeLoadAwardsRequests().addTo(this)
        }
    }

    private fun observeRefreshSwipes(): Disposable {
        return actions.ofType(AchievementsOverviewAction.UiEvent.RefreshSwiped::class.java)
            .concatMap {
                Observable.fromArray(
                    AchievementsOverviewAction.SideEffect.LoadAchievements,
                    AchievementsOverviewAction.SideEffect.LoadAwards
                )
            }
            .subscribe { actions.onNext(it) }
    }

    private fun observeLoadAchievementsRequests(): Disposable {
        return actions.ofType(AchievementsOverviewAction.SideEffect.LoadAchievements::class.java)
            .startWith(AchievementsOverviewAction.SideEffect.LoadAchievements)
            .switchMapSingle {
                store.loadAchievements()
                    .andThen(
                        Single.just(
                            AchievementsOverviewAction.SideEffect.LoadAchievementsFinishedWithSuccess as AchievementsOverviewAction.SideEffect
                        )
                    )
                    .onErrorReturn {
                        val errorType = ErrorType.GET_ACHIEVEMENTS_BY_CATEGORY.wrap(it)
                        AchievementsOverviewAction.SideEffect.LoadAchievementsFinishedWithError(errorType)
                    }
            }
            .subscribe { actions.onNext(it) }
    }

    private fun observeLoadAwardsRequests(): Disposable {
        return actions.ofType(AchievementsOverviewAction.SideEffect.LoadAwards::class.java)
            .startWith(AchievementsOverviewAction.SideEffect.LoadAwards)
            .switchMap {
                // For each request, waits until any award is unread, emits ShowAwards once and
                // then completes through take(1). A store error counts as nothing unread and emits
                // nothing.
                store.awardsUpdates()
                    .map { awards: List<AwardViewModel> -> awards.any { it.isNotRead } }
                    .onErrorReturnItem(false)
                    .filter { it }
                    .map { AchievementsOverviewEvent.ShowAwards }
                    .take(1)
            }
            .subscribe { events.onNext(it) }
    }

    private fun observeAchievementClicks(): Disposable {
        return actions.ofType(AchievementsOverviewAction.UiEvent.AchievementClicked::class.java)
            .map { AchievementsOverviewEvent.ShowDetails(it.achievementId) }
            .subscribe { events.onNext(it) }
    }

    private fun observeChooseTasksClicks(): Disposable {
        return actions.ofType(AchievementsOverviewAction.UiEvent.ChooseTasksClicked::class.java)
            .observeOn(mainScheduler)
            .subscribe { router.navigateTo(R.id.tasks_available) }
    }

    private fun observeAchievements(): Disposable {
        return store.achievementsUpdates()
            .switchMapSingle {
                if (it.isNotEmpty()) {
                    Single.just(it)
                } else {
                    states.filter { state -> !(state.showLoading && state.listItems.isEmpty()) }
                        .map { _ -> it }
                        .firstOrError()
                }
            }
            .map {
                val listItems = mutableListOf<ListItem>()
                listItems.add(HeaderViewModel.header)
                // Categories with no achievements are left out entirely, including their category
                // item.
                for ((category, achievements) in it) {
                    if (achievements.isNotEmpty()) {
                        listItems.add(category)
                        listItems.addAll(achievements)
                    }
                }
                // A list holding only the header means no category had achievements. For example,
                // {A: [], B: []} becomes [header, NoAchievementsViewModel].
                if (listItems.size == 1) {
                    listItems.add(NoAchievementsViewModel)
                }
                AchievementsOverviewAction.SideEffect.AchievementsUpdated(listItems) as AchievementsOverviewAction
            }
            .subscribe { actions.onNext(it) }
    }

    private fun observeErrors(): Disposable {
        return actions.ofType(ErrorAction::class.java)
            .map { AchievementsOverviewEvent.HandleError(it.throwable) }
            .subscribe { events.onNext(it) }
    }

    override fun reduce(action: AchievementsOverviewAction, state: AchievementsOverviewState): AchievementsOverviewState {
        return when (action) {
            is AchievementsOverviewAction.UiEvent.RefreshSwiped -> state.copy(showLoading = true)
            is AchievementsOverviewAction.SideEffect.AchievementsUpdated -> state.copy(
                listItems = action.listItems,
                showLoading = state.showLoading && (state.listItems.isNotEmpty() || !containsAchievements(action.listItems))
            )
            is AchievementsOverviewAction.SideEffect.LoadAchievementsFinishedWithSuccess,
            is AchievementsOverviewAction.SideEffect.LoadAchievementsFinishedWithError -> state.copy(showLoading = false)
            is AchievementsOverviewAction.UiEvent.AchievementClicked,
            is AchievementsOverviewAction.UiEvent.ChooseTasksClicked,
            is AchievementsOverviewAction.SideEffect.LoadAchievements,
            is AchievementsOverviewAction.SideEffect.LoadAwards -> state
        }
    }

    /**
     * The header, category items and the placeholder don't count; only AchievementViewModel items
     * make this true.
     */
    private fun containsAchievements(it: List<ListItem>): Boolean {
        return it.any { listItem -> listItem is AchievementViewModel }
    }
}
