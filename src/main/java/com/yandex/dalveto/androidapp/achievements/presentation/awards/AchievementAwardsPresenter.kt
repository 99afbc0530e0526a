/*
 * Runs a paged screen of newly earned awards as an MVI presenter. UI and side-effect actions pass
 * through reduce to produce new state. The observer chains started in onConnect combine actions
 * and award updates with the latest state, then push follow-up actions back into the same actions
 * subject. Paging past the last page becomes a Close event for the view. Viewing a page or
 * cancelling marks awards as read through the interactor and reports analytics through
 * ErrorReporter.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.awards

import io.reactivex.Scheduler
import io.reactivex.Observable

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore
import com.yandex.dalveto.androidapp.achievements.presentation.common.AwardViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError

import reporting.ErrorReporter

internal class AchievementAwardsPresenter(
    private val store: AchievementsStore,
    private val interactor: AchievementsInteractor,
    mainScheduler: Scheduler,
) : BasePresenter<
        AchievementAwardsAction,
        AchievementAwardsState,
        AchievementAwardsEvent,
        >(mainScheduler) {

    init {
        // Seeds the state stream with a default state, so the withLatestFrom chains below have a
        // state to pair their input with.
        states.onNext(AchievementAwardsState())
    }

    override fun reduce(action: AchievementAwardsAction, state: AchievementAwardsState) = with(state) {
        when (action) {
            is AchievementAwardsAction.UiEvent.PageSelected -> copy(position = action.position)
            is AchievementAwardsAction.SideEffect.AwardsUpdated -> copy(
                listItems = action.listItems,
                position = when {
                    // A position of -1 means no page is selected. The first non-empty list selects
                    // page 0; for example, -1 with three items gives 0. Any other position is kept
                    // unchanged, even if the new list is shorter.
                    state.position == -1 && action.listItems.isNotEmpty() -> 0
                    else -> state.position
                }
            )
            is AchievementAwardsAction.SideEffect.SwitchPage -> copy(position = action.position)
            is AchievementAwardsAction.SideEffect.MarkAsRead -> copy(viewedAwards = viewedAwards + action.ids)

            // These actions leave state untouched; they only trigger the observer chains wired in
            // onConnect.
            AchievementAwardsAction.UiEvent.NextClicked -> this
            AchievementAwardsAction.UiEvent.Cancelled -> this
            AchievementAwardsAction.SideEffect.Close -> this
        }
    }

    override fun onConnect(): Disposable {
        // Wrapping the base connection means disposing the result also ends every chain added
        // below.
        val result = CompositeDisposable(super.onConnect())
        result += observePageSelections()
        result += observeCancellations()
        result += observeNextClicks()
        result += observeAwards()
        result += observeCloseRequests()
        result += observeMarkAsReadRequests()
        return result
    }

    private fun observeCancellations(): Disposable {
        return actions.ofType<AchievementAwardsAction.UiEvent.Cancelled>()
            .withLatestFrom(states) { _, state ->
                state.trackAwardsClosed()
                // Cancelling marks every listed award as read, not only the pages the user
                // actually viewed.
                AchievementAwardsAction.SideEffect.MarkAsRead(state.listItems.map { it.awardId })
            }
            .subscribe { actions.onNext(it) }
    }

    private fun observeNextClicks(): Disposable {
        return actions.ofType<AchievementAwardsAction.UiEvent.NextClicked>()
            .withLatestFrom(states) { _, state ->
                if (state.isLastPage) {
                    AchievementAwardsAction.SideEffect.Close
                } else {
                    // Position 1 gives SwitchPage(2); whether a page is the last one is decided by
                    // the state's isLastPage.
                    AchievementAwardsAction.SideEffect.SwitchPage(state.position + 1)
                }
            }
            .subscribe { actions.onNext(it) }
    }

    private fun observePageSelections(): Disposable {
        return actions.ofType<AchievementAwardsAction.UiEvent.PageSelected>()
            .withLatestFrom(states) { action, state ->
                val item = state.listItems.getOrNull(action.position)
                // A position outside listItems yields an empty observable and no action. Otherwise
                // the view is tracked and that single award is marked read; flatMap then unwraps
                // the zero-or-one result.
                item?.let {
                    trackAwardViewed(item)
                    Observable.just(AchievementAwardsAction.SideEffect.MarkAsRead(listOf(item.awardId)))
                }
                    ?: Observable.empty()
            }
            .flatMap { it }
            .subscribe { actions.onNext(it) }
    }

    private fun observeAwards(): Disposable {
        return store.awardsUpdates()
            .withLatestFrom(states) { awards, state ->
                val listItems = state.listItems
                val listItemsSet = listItems.mapTo(HashSet()) { it.awardId }
                // Keeps unread awards plus any already shown, so an award that turns read after
                // being viewed stays in the pager. For example, shown A and B, then an update with
                // A read and B, C unread, gives A, B, C.
                val visibleAwards = awards.filter { it.isNotRead || listItemsSet.contains(it.awardId) }
                AchievementAwardsAction.SideEffect.AwardsUpdated(visibleAwards)
            }
            .subscribe { actions.onNext(it) }
    }

    private fun observeCloseRequests(): Disposable {
        return actions.ofType<AchievementAwardsAction.SideEffect.Close>()
            .map { AchievementAwardsEvent.Close }
            .subscribe { events.onNext(it) }
    }

    private fun observeMarkAsReadRequests(): Disposable {
        // The side effect runs in doOnNext; the empty subscribe only activates the chain.
        return actions.ofType<AchievementAwardsAction.SideEffect.MarkAsRead>()
            .doOnNext { action ->
                markAsRead(action.ids)
            }
            .subscribe()
    }

    private fun AchievementAwardsState.trackAwardsClosed() {
        val shownAwards = listItems.filter { it.awardId in viewedAwards }.map {
            mapOf(
                "achievement_id" to it.achievementId,
                "achievement_name" to it.achievementName
            )
        }
        val closeData = mapOf(
            "shown_achievements" to shownAwards,
            "seen_all" to (listItems.size == viewedAwards.size),
            "shown_count" to viewedAwards.size,
            "ignored_count" to listItems.size - viewedAwards.size
        )
        // Counts come from viewedAwards. With three listed and one viewed, this reports seen_all
        // false, shown_count 1 and ignored_count 2.
        ErrorReporter.report("new_awards_close", closeData)
    }

    private fun trackAwardViewed(awardViewModel: AwardViewModel) {
        val data = mapOf(
            "achievement_id" to awardViewModel.achievementId,
            "achievement_name" to awardViewModel.achievementName
        )
        ErrorReporter.report("new_award_handed", data)
    }

    private fun markAsRead(ids: List<String>) {
        // Failures are reported and then turned into completion, so a failed mark-as-read raises
        // no error.
        interactor.markAsRead(ids)
            .onErrorComplete { throwable ->
                ErrorReporter.report(InteractorError.ACHIEVEMENTS_MARK_AS_READ.wrap(throwable))
                true
            }
            .subscribe()
    }
}
