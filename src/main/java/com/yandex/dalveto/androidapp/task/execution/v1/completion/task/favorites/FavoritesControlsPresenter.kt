/*
 * Drives a favorites toggle: it tracks whether the current pool's group is bookmarked and whether
 * a click is still being handled. Pool identities are resolved to pools and then to live group
 * updates, and one replayed observable shares them. Both the bookmarked-state subscription and the
 * toggle read that observable. A click passes through the actions subject, where the reducer marks
 * it as processing. A separate subscription then adds or removes the bookmark and feeds
 * FavoritesClickProcessed back as an action. State updates start in onConnect and click handling
 * starts in onBind.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites

import com.yandex.crowd.core.mvi.BasePresenter
import com.yandex.crowd.core.mvi.MviView
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.PoolIdentityStream
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkSource
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FavoritesControlsPresenter(
    private val poolIdentityStream: PoolIdentityStream,
    private val bookmarksInteractor: BookmarksInteractor,
    private val bookmarksGroupInfoConverter: BookmarkGroupInfoConverter,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val taskDataResolver: CommonTaskDerivedDataResolver,
    private val computationScheduler: Scheduler,
    mainScheduler: Scheduler
) : BasePresenter<FavoritesControlsPresenter.Action, FavoritesControlsPresenter.State, Nothing>(mainScheduler) {

    data class State(
        val isLoadingBookmarkedState: Boolean,
        val isProcessingFavoritesClick: Boolean,
        val isBookmarked: Boolean
    ) {
        /**
         * True while the first bookmarked value has not arrived or a click is still being
         * processed.
         */
        val isLoading: Boolean
            get() = isLoadingBookmarkedState || isProcessingFavoritesClick
    }

    sealed interface Action

    sealed interface UiEvent : Action {
        object FavoritesClicked : UiEvent
    }

    private sealed interface SideEffect : Action {
        data class BookmarkedStateChanged(val isBookmarked: Boolean) : SideEffect

        object FavoritesClickProcessed : SideEffect
    }

    /**
     * Pool ids are resolved in order. switchMap drops the previous group's updates once a new pool
     * arrives. replay(1).refCount() lets both consumers share one upstream subscription, and a
     * late subscriber such as switchBookmarkedState gets the latest group at once.
     */
    private val sharedTaskSuitePoolsGroupObservable: Observable<TaskSuitePoolsGroup> by lazy {
        poolIdentityStream.poolIdentities()
            .concatMapSingle { poolId -> taskSuitePoolProvider.provideLocalOrRemoteRx(poolId) }
            .switchMap { pool -> taskSuitePoolProvider.groupUpdates(TaskSuitePoolsGroup.fromPool(pool)) }
            .replay(1)
            .refCount()
    }

    init {
        // Starts in the loading state, which clears only when the first BookmarkedStateChanged is
        // reduced.
        states.onNext(
            State(
                isLoadingBookmarkedState = true,
                isProcessingFavoritesClick = false,
                isBookmarked = false
            )
        )
    }

    private fun bookmarkedStateUpdates(): Observable<Boolean> =
        sharedTaskSuitePoolsGroupObservable.map { group ->
            group.projectMetaInfo(taskDataResolver).isBookmarked
        }

    private fun progressAnimationDelay(): Completable =
        Completable.timer(
            PROGRESS_ANIMATION_DELAY_MILLIS,
            TimeUnit.MILLISECONDS,
            computationScheduler,
        )

    private fun subscribeToBookmarkedStateUpdates(): Disposable =
        bookmarkedStateUpdates()
            .map { SideEffect.BookmarkedStateChanged(it) }
            .onErrorReturn { error ->
                ErrorReporter.report(error)

                // On error this falls back to the last known value, or false if there is no state
                // yet, so loading still clears; the update stream ends after this item.
                SideEffect.BookmarkedStateChanged(isBookmarked = states.value?.isBookmarked ?: false)
            }
            .observeOn(mainScheduler)
            .subscribe(actions::onNext)

    /**
     * withLatestFrom reads the current isBookmarked to decide which way to toggle. With DROP and
     * concatMapSingle, toggles run one at a time, and clicks beyond what the operator buffers are
     * discarded instead of queued.
     */
    private fun subscribeToFavoritesClicks(): Disposable =
        actions
            .ofType(UiEvent.FavoritesClicked::class.java)
            .withLatestFrom(states) { _: UiEvent.FavoritesClicked, state: State -> state.isBookmarked }
            .toFlowable(BackpressureStrategy.DROP)
            .concatMapSingle { bookmarked ->
                Completable.mergeArray(
                    switchBookmarkedState(bookmarked),
                    progressAnimationDelay(),
                )
                    .toSingleDefault(SideEffect.FavoritesClickProcessed)
                    .onErrorReturn { error ->
                        ErrorReporter.report(error)
                        SideEffect.FavoritesClickProcessed
                    }
            }
            .observeOn(mainScheduler)
            .subscribe(actions::onNext)

    /**
     * Uses the latest replayed group; true removes the bookmark and false adds it, both tagged
     * with the TASK_FINISH source.
     */
    private fun switchBookmarkedState(bookmarked: Boolean): Completable =
        sharedTaskSuitePoolsGroupObservable.firstOrError()
            .flatMapCompletable { group ->
                val bookmarkInfo = group.let(bookmarksGroupInfoConverter::fromTaskSuitePoolsGroup)

                if (bookmarked) {
                    bookmarksInteractor.removeFromBookmarks(
                        group = bookmarkInfo,
                        bookmarkSource = BookmarkSource.TASK_FINISH,
                    )
                } else {
                    bookmarksInteractor.addToBookmarks(
                        group = bookmarkInfo,
                        bookmarkSource = BookmarkSource.TASK_FINISH,
                    )
                }
            }

    /**
     * Click handling is tied to the bound view and is disposed together with the base binding.
     */
    override fun onBind(view: MviView<State, Nothing>): Disposable {
        return CompositeDisposable(super.onBind(view)).apply {
            val favoritesClicksDisposable = subscribeToFavoritesClicks()

            this += favoritesClicksDisposable
        }
    }

    /**
     * Bookmarked-state updates are tied to the connection rather than to a particular view.
     */
    override fun onConnect(): Disposable {
        return CompositeDisposable(super.onConnect()).apply {
            val bookmarkedStateDisposable = subscribeToBookmarkedStateUpdates()

            this += bookmarkedStateDisposable
        }
    }

    /**
     * A click never sets isBookmarked directly; the value changes only through
     * BookmarkedStateChanged from group updates.
     */
    override fun reduce(action: Action, state: State): State = when (action) {
        is SideEffect.BookmarkedStateChanged -> state.copy(
            isLoadingBookmarkedState = false,
            isBookmarked = action.isBookmarked,
        )
        is SideEffect.FavoritesClickProcessed -> state.copy(
            isProcessingFavoritesClick = false,
        )
        is UiEvent.FavoritesClicked -> state.copy(
            isProcessingFavoritesClick = true,
        )
    }

    companion object {
        /**
         * Minimum time the click progress stays shown, applied by progressAnimationDelay.
         */
        const val PROGRESS_ANIMATION_DELAY_MILLIS = 500L
    }
}
