/*
 * Supplies task suite pools, pool groups and per-pool extended TEC data (ext TEC, specs,
 * instructions) by combining server requests, a local repository and bookmark state. Group fetches
 * pass every returned group through one transformer that applies bookmark state with the flag
 * true, while local loads use false. Cached per-pool data goes through one generic helper: it
 * reads the repository on the io scheduler, refetches when the entry is older than a given
 * lifetime, and keeps the cached copy if that refetch fails. A fetched ext TEC is written to the
 * repository before it is emitted, so later cache reads see it.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTec
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ExtTecData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.InstructionsData
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsData
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import java.util.concurrent.TimeUnit
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

/**
 * Implements task suite pool providing. Uses TaskSuitePoolsGroupApiRequests to fetch groups of pools,
 * loads pools from the local repository and applies bookmark states to fetched and loaded pools and groups.
 */
class TaskSuitePoolProviderImpl(
    private val taskSuitePoolRepository: TaskSuitePoolRepository,
    private val taskSuitePoolAPIRequests: TaskSuitePoolAPIRequests,
    private val extTecAPIRequests: ExtTecAPIRequests,
    private val taskSuitePoolsGroupApiRequests: TaskSuitePoolsGroupApiRequests,
    private val bookmarksInteractor: BookmarksInteractor,
    private val pendingBookmarksRepository: PendingBookmarksRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val languagesInteractor: LanguagesInteractor
) : TaskSuitePoolProvider {
    // region API

    override fun fetchRemote(
        onlyActive: Boolean,
        withUnavailable: Boolean
    ): Single<List<TaskSuitePoolsGroup>> {
        // The second argument is the negation of withUnavailable, so passing true sends false to
        // the group request.
        return taskSuitePoolsGroupApiRequests
            .fetch(
                onlyActive,
                withUnavailable.not(),
                languagesInteractor.preferredTaskLanguageIds
            )
            .compose(updateBookmarks())
    }

    override fun fetchRemoteByProjectId(projectIds: List<Long>): Single<List<TaskSuitePoolsGroup>> {
        return taskSuitePoolsGroupApiRequests
            .fetchByProjectId(projectIds, languagesInteractor.preferredTaskLanguageIds)
            .compose(updateBookmarks())
    }

    override fun fetchBookmarkedRemote(): Single<List<TaskSuitePoolsGroup>> {
        return taskSuitePoolsGroupApiRequests
            .fetchBookmarked(languagesInteractor.preferredTaskLanguageIds)
            .compose(updateBookmarks())
    }

    override fun checkIsPoolActive(poolId: Long): Single<Boolean> {
        return taskSuitePoolAPIRequests
            .fetchById(poolId, languagesInteractor.preferredTaskLanguageIds)
            .map { true }
            .onErrorResumeNext {
                // Only an app exception with the DOES_NOT_EXIST category becomes false. Every
                // other error is passed on, so a network failure does not read as an inactive
                // pool. Any successful fetch gives true whatever the pool contains.
                if (it is ErrorEvent && it.code == ErrorCategory.DOES_NOT_EXIST) {
                    Single.just(false)
                } else {
                    Single.error(it)
                }
            }
    }

    // endregion

    private fun fetchExtTec(poolId: Long): Single<ExtTec> {
        // The repository update must complete before the ext TEC is emitted. A failing update
        // fails the whole Single even when the server call succeeded.
        return extTecAPIRequests.fetch(poolId, languagesInteractor.preferredTaskLanguageIds).flatMap { extTec ->
            taskSuitePoolRepository.update(poolId, extTec).andThen(Single.just(extTec))
        }
    }

    /**
     * The stamp from dateTimeProvider.now() becomes updateTs, which
     * provideLocalOrRemoteInstruction later checks against the instruction lifetime.
     */
    private fun fetchInstructionsData(poolId: Long): Single<InstructionsData> {
        return fetchExtTec(poolId).map { extTec ->
            InstructionsData(extTec.hasInstructions(), extTec.instructions, dateTimeProvider.now())
        }
    }

    /**
     * Remote pools get bookmark state with the flag true, matching updateBookmarks for groups.
     */
    private fun fetchRemoteTaskSuitePoolRx(poolId: Long): Single<TaskSuitePool> {
        return taskSuitePoolAPIRequests.fetchById(poolId, languagesInteractor.preferredTaskLanguageIds)
            .map { bookmarksInteractor.updatePoolBookmarksState(it, true) }
    }

    /**
     * Every pool in the returned list is updated the same way as the single-pool fetch.
     */
    private fun fetchRemoteTaskSuitePoolsRx(poolIds: Iterable<Long>): Single<List<TaskSuitePool>> {
        return taskSuitePoolAPIRequests.fetchByIds(poolIds, languagesInteractor.preferredTaskLanguageIds)
            .map { updateRemotelyFetchedPoolsBookmarksState(it) }
    }

    /**
     * Fetches the ext TEC of a pool and maps it to SpecsData.
     */
    private fun fetchSpecsData(poolId: Long): Single<SpecsData> {
        // The fetch time becomes lastUpdateTs, which provideLocalOrRemoteSpecsRx compares with the
        // lifetime.
        return fetchExtTec(poolId).map { extTec ->
            SpecsData(extTec.taskSpec, dateTimeProvider.now())
        }
    }

    /**
     * Helper function to provide local or remote cache of data.
     * @param poolId Id of pool to load data for.
     * @param lifetimeMinutes Maximum lifetime of local entity. If it's negative, the actuality of cache
     * is not checked.
     * @param localFetcher Fetches data from cache.
     * @param remoteFetcher Loads data from server and updates cache.
     * @param updateTsGetter Extracts "last update timestamp" from the entity being cached.
     * @param <T> Type of entity being cached.
     */
    private fun <T> provideLocalOrRemote(
        poolId: Long,
        lifetimeMinutes: Int,
        localFetcher: (poolId: Long) -> T?,
        remoteFetcher: (poolId: Long) -> Single<T>,
        updateTsGetter: (data: T) -> Long
    ): Single<T> = Maybe.fromCallable { localFetcher(poolId) }
        .subscribeOn(Schedulers.io())
        .flatMapSingleElement { cachedData ->
            if (lifetimeMinutes >= 0 && updateTsGetter(cachedData) < System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(
                    lifetimeMinutes.toLong()
                )
            ) {
                // The entry is stale when its timestamp is below now minus the lifetime. With a
                // lifetime of 30 the cutoff is now minus 1,800,000 ms, so an entry stamped 40
                // minutes ago is refetched. If that refetch fails, the stale cached value is
                // emitted instead of the error.
                remoteFetcher(poolId).onErrorReturnItem(cachedData)
            } else {
                // Reached for entries inside the lifetime, or for any entry when the lifetime is
                // negative, so no request is made. remoteFetcher is also called when switchIfEmpty
                // builds the chain, but that Single is subscribed only when the cache is empty.
                Single.just(cachedData)
            }
        }
        .switchIfEmpty(remoteFetcher(poolId))

    /**
     * Flattens the list, updates each group in order and collects the groups again. An empty list
     * yields an empty list.
     */
    private fun updateBookmarks(): SingleTransformer<List<TaskSuitePoolsGroup>, List<TaskSuitePoolsGroup>> {
        return SingleTransformer { upstream ->
            upstream
                .flatMapObservable { Observable.fromIterable(it) }
                .map { bookmarksInteractor.updateGroupBookmarksState(it, true) }
                .toList()
        }
    }

    // region POOL PROVIDER

    override fun loadLocal(poolId: Long): Maybe<TaskSuitePool> = Maybe.fromCallable {
        // A null from the repository makes the Maybe complete empty, which
        // provideLocalOrRemoteRx(poolId) relies on to go to the server.
        taskSuitePoolRepository.load(poolId)?.let {
            bookmarksInteractor.updatePoolBookmarksState(it, false)
        }
    }.subscribeOn(Schedulers.io())

    override fun loadPoolsLocal(poolIds: Iterable<Long>): Single<List<TaskSuitePool>> {
        // Local pools get bookmark state with the flag false, unlike the remote paths.
        return taskSuitePoolRepository.load(poolIds)
            .flatMapObservable { Observable.fromIterable(it) }
            .map { bookmarksInteractor.updatePoolBookmarksState(it, false) }
            .toList()
    }

    override fun provideLocalOrRemoteRx(poolIds: Iterable<Long>): Single<List<TaskSuitePool>> {
        // The server is tried first. Any error, not only a missing pool, falls back to the locally
        // stored pools.
        return fetchRemoteTaskSuitePoolsRx(poolIds)
            .onErrorResumeNext(loadPoolsLocal(poolIds))
    }

    override fun provideLocalOrRemoteRx(poolId: Long): Single<TaskSuitePool> {
        // Unlike the list variant, the local copy wins here. A stored pool is never refreshed, and
        // the server is asked only when nothing is stored.
        return loadLocal(poolId).switchIfEmpty(fetchRemoteTaskSuitePoolRx(poolId))
    }

    /**
     * Always goes to the server and stores the result through fetchExtTec. It also serves as the
     * remote fetcher for provideLocalOrRemoteExtTecRx.
     */
    override fun fetchExtTecData(poolId: Long): Single<ExtTecData> {
        return fetchExtTec(poolId).map { extTec ->
            ExtTecData(extTec, dateTimeProvider.now())
        }
    }

    /**
     * Cached specs are judged by lastUpdateTs.
     */
    override fun provideLocalOrRemoteSpecsRx(poolId: Long, tecLifetimeMinutes: Int): Single<SpecsData> {
        return provideLocalOrRemote(
            poolId,
            tecLifetimeMinutes,
            taskSuitePoolRepository::loadSpecs,
            ::fetchSpecsData,
            { it.lastUpdateTs }
        )
    }

    /**
     * Cached instructions are judged by updateTs, the field that fetchInstructionsData stamps.
     */
    override fun provideLocalOrRemoteInstruction(poolId: Long, instructionLifetimeMinutes: Int): Single<InstructionsData> {
        return provideLocalOrRemote(
            poolId,
            instructionLifetimeMinutes,
            taskSuitePoolRepository::loadInstruction,
            ::fetchInstructionsData,
            { it.updateTs }
        )
    }

    /**
     * Uses the same lifetime rules as specs, but loads and caches the full ext TEC data.
     */
    override fun provideLocalOrRemoteExtTecRx(poolId: Long, tecLifetimeMinutes: Int): Single<ExtTecData> {
        return provideLocalOrRemote(
            poolId,
            tecLifetimeMinutes,
            taskSuitePoolRepository::loadExtTec,
            ::fetchExtTecData,
            ExtTecData::lastUpdateTs
        )
    }

    /**
     * Each pending-bookmark emission is used only as a trigger. The given groups are recomputed
     * with the flag false, and distinctUntilChanged drops a list equal to the previous one.
     */
    override fun groupUpdates(groups: List<TaskSuitePoolsGroup>): Observable<List<TaskSuitePoolsGroup>> {
        return pendingBookmarksRepository
            .updates()
            .map {
                groups.map {
                    bookmarksInteractor.updateGroupBookmarksState(it, false)
                }
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
    }

    override fun groupUpdates(group: TaskSuitePoolsGroup): Observable<TaskSuitePoolsGroup> {
        // The one-element list is flattened, so the group is emitted again each time the list
        // emission changes.
        return groupUpdates(listOf(group)).flatMap { Observable.fromIterable(it) }
    }

    /**
     * Applies the remote flag true to each pool and keeps the list order.
     */
    private fun updateRemotelyFetchedPoolsBookmarksState(pools: List<TaskSuitePool>) =
        pools.map { bookmarksInteractor.updatePoolBookmarksState(it, true) }

    // endregion
}
