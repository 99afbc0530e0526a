/*
 * Turns store updates and page selections into details state. onConnect subscribes to the store,
 * which yields the flattened achievement list and, on first load, the page of the requested id.
 * Both pass through actions on their way to reduce. Each page selection is reported as an
 * analytics event.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details

import io.reactivex.Observable
import io.reactivex.Scheduler
import com.yandex.crowd.core.mvi.MviPresenter
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementViewModel
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import reporting.ErrorReporter as Analytics

internal class AchievementDetailsPresenter(
    private val store: AchievementsStore,
    mainScheduler: Scheduler,
    private val achievementId: String
) : MviPresenter<AchievementDetailsAction, AchievementDetailsState, Nothing>(mainScheduler) {

    init {
        // Seeds states so that withLatestFrom(states) below has a value. withLatestFrom drops
        // source items until the other stream has emitted.
        states.accept(AchievementDetailsState())
    }

    private fun observeAchievements(): Disposable {
        return store.achievementsUpdates()
            .withLatestFrom(states) { achievementsByCategory, state ->
                buildList<AchievementDetailsAction> {
                    val list = achievementsByCategory.flatMap { category ->
                        category.second
                    }

                    add(AchievementDetailsAction.SideEffect.AchievementsUpdated(list))

                    // Picks the start page only while position is -1. For ids [a, b, c] and
                    // achievementId b this gives 1, and an unknown id falls back to 0. An empty
                    // list keeps -1, so the next update tries again.
                    if (state.position == -1) {
                        val position =
                            list.indexOfFirst { it.id == achievementId }
                                .takeIf { it != -1 || list.isEmpty() } ?: 0
                        add(AchievementDetailsAction.UiEvent.PageSelected(position))
                    }
                }
            }
            .flatMap { Observable.fromIterable(it) }
            .subscribe {
                actions.accept(it)
            }
    }

    private fun observePageSelections(): Disposable {
        return actions.ofType(AchievementDetailsAction.UiEvent.PageSelected::class.java)
            .withLatestFrom(states) { action, state ->
                state.listItems.getOrNull(state.position)?.let { trackAchievementDetailsShown(it) }
                action
            }
            .subscribe()
    }

    private fun trackAchievementDetailsShown(achievement: AchievementViewModel) {
        Analytics.report(
            "achievement_details_shown",
            mapOf(
                "achievement_id" to achievement.id,
                "achievement_name" to achievement.name,
                "is_awarded" to achievement.isAchieved.toString()
            )
        )
    }

    override fun onConnect(): Disposable {
        return CompositeDisposable(
            super.onConnect(),
        ).apply {
            // Added before observeAchievements, so it is already subscribed when that stream
            // pushes its first PageSelected.
            add(observePageSelections())
            add(observeAchievements())
        }
    }

    override fun reduce(
        action: AchievementDetailsAction,
        state: AchievementDetailsState
    ): AchievementDetailsState {
        return when (action) {
            is AchievementDetailsAction.SideEffect.AchievementsUpdated -> {
                state.copy(listItems = action.listItems)
            }
            is AchievementDetailsAction.UiEvent.PageSelected -> {
                state.copy(position = action.position)
            }
        }
    }
}
