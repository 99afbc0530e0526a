/*
 * Coordinates achievement data between the backend, the local repositories and background work.
 * The two inner chain contexts each supply a cache read, a network fetch and a save, and
 * CachePolicy.buildChain assembles these into the observable the public getters return. Each
 * network fetch also runs processCategorizedAchievements on the fetched map. That step can report
 * the unread award count and downloads icons. Read marks are written locally and queued as
 * pending, then sent by work enqueued under one shared unique name. Public methods wrap their
 * errors in InteractorError types.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError as ErrorCode
import com.yandex.dalveto.androidapp.ImageDownloader
import com.yandex.dalveto.androidapp.achievements.android.AwardReadEventsSyncWork
import com.yandex.dalveto.androidapp.achievements.android.UnreadAchievementsSyncWork
import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsApiRequests
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsRepository
import com.yandex.dalveto.androidapp.achievements.domain.gateways.CategoriesRepository
import com.yandex.dalveto.androidapp.achievements.domain.gateways.SendReadAwardsRepository
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository
import com.yandex.dalveto.androidapp.services.ServiceRepository
import com.yandex.dalveto.androidapp.utils.toStringList
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor

import rxutils.flatMapCompletableKeeping

import io.reactivex.functions.BiFunction

import com.yandex.dalveto.androidapp.utils.IdGenerator

import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException as ApiException
import com.yandex.dalveto.androidapp.errors.exceptions.findDalvetoApiException
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as ErrorType

import reporting.ErrorReporter as Analytics

import org.json.JSONObject

import com.yandex.dalveto.androidapp.utils.Optional as CacheResult

import com.yandex.dalveto.androidapp.achievements.domain.interactors.ChainContext

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AchievementsInteractorImpl(
    private val achievementsRepository: AchievementsRepository,
    private val sendReadAwardsRepository: SendReadAwardsRepository,
    private val categoriesRepository: CategoriesRepository,
    private val trackingHistoryRepository: TrackingHistoryRepository,
    private val serviceRepository: ServiceRepository,
    private val apiRequests: AchievementsApiRequests,
    private val idGenerator: IdGenerator,
    private val transactionManager: TransactionManager,
    private val workRequestsProcessor: WorkRequestsProcessor,
    private val achievementsUrlResolver: AchievementsUrlResolver,
    private val imageManager: ImageDownloader,
    private val dateTimeProvider: DateTimeProvider,
) : AchievementsInteractor {

    companion object {
        /**
         * Both scheduling methods enqueue under this one name, so the ExistingWorkPolicy each one
         * passes decides whether a new request is dropped or replaces pending work.
         */
        private const val SYNC_TAG = "AchievementsSyncWork"
        /**
         * 600,000 ms, the minimum gap between two non-forced unread syncs.
         */
        private val SYNC_PERIOD = TimeUnit.MINUTES.toMillis(10)
    }

    /**
     * Serves only achievements that still have unread awards. The network fetch asks for unread,
     * awarded items and merges them into the cache without replacing it.
     */
    inner class UnreadAchievementsChainContext : ChainContext<Map<Category, List<Achievement>>, CacheResult<List<Achievement>>> {
        override fun getFromCache(): Observable<CacheResult<List<Achievement>>> = achievementsRepository.getAll()
            .map { achievements ->
                if (achievements.isNotEmpty()) {
                    // An achievement with awards [read, unread] keeps just the unread one, and an
                    // all-read achievement is dropped. If every award is read, the result is a
                    // present but empty list, which isNotEmpty still counts as a cache hit.
                    CacheResult.of(achievements.map { it.copy(awards = it.awards.filterNot { it.isRead }) }.filter { it.awards.isNotEmpty() })
                } else {
                    // Only an empty table yields an absent value, which isNotEmpty reports as a
                    // miss.
                    CacheResult.empty()
                }
            }

        /**
         * Named arguments are used because fetchAchievements declares awardedOnly before
         * unreadOnly.
         */
        override fun getFromNetwork(): Single<Map<Category, List<Achievement>>> = fetchAchievements(unreadOnly = true, awardedOnly = true)

        override fun isNotEmpty(data: CacheResult<List<Achievement>>): Boolean = !data.isEmpty()

        override fun save(data: Map<Category, List<Achievement>>): Completable = save(data, replace = false)
    }

    /**
     * Serves the full categorized list. Saving passes replace = true, so the stored categories and
     * achievements are brought in line with the fetched set.
     */
    inner class AchievementsChainContext : ChainContext<Map<Category, List<Achievement>>, Map<Category, List<Achievement>>> {
        override fun getFromCache(): Observable<Map<Category, List<Achievement>>> {
            // combineLatest first emits once both sources have emitted, then again whenever either
            // changes. The categories Single is turned into an Observable so it can be combined.
            return Observable.combineLatest(
                achievementsRepository.getAll().map { it.groupBy { it.categoryId } },
                categoriesRepository.getAll().toObservable(),
                BiFunction { achievementsMap, categories ->
                    categories
                        .fold(LinkedHashMap<Category, List<Achievement>>()) { acc, category ->
                            acc.apply {
                                put(category, achievementsMap[category.id] ?: listOf())
                            }
                        }
                        .filter {
                            val isEmpty = it.value.isEmpty()
                            !isEmpty
                        }
                }
            )
        }

        override fun getFromNetwork(): Single<Map<Category, List<Achievement>>> = fetchAchievements(unreadOnly = false, awardedOnly = false)
        override fun isNotEmpty(data: Map<Category, List<Achievement>>): Boolean {
            return data.isNotEmpty()
        }

        override fun save(data: Map<Category, List<Achievement>>): Completable = save(data, replace = true)
    }

    fun createAchievementsChainContext(): ChainContext<Map<Category, List<Achievement>>, Map<Category, List<Achievement>>> =
        AchievementsChainContext()

    fun createUnreadAchievementsChainContext(): ChainContext<Map<Category, List<Achievement>>, CacheResult<List<Achievement>>> =
        UnreadAchievementsChainContext()

    /***********************************************************************/
    /********************* AchievementsInteractor **************************/
    /***********************************************************************/

    override fun getAchievements(policy: CachePolicy): Observable<List<Achievement>> {
        // Flattening follows category order, so achievements come grouped by category.
        return getAchievementsByCategories(policy)
            .map { it.values.flatten() }
            .onErrorResumeNext(ErrorType.GET_ACHIEVEMENTS_ERROR.wrapObservable())
    }

    override fun getAchievementsByCategories(policy: CachePolicy): Observable<Map<Category, List<Achievement>>> {
        return policy.buildChain(createAchievementsChainContext()).onErrorResumeNext(ErrorType.GET_ACHIEVEMENTS_BY_CATEGORY_ERROR.wrapObservable())
    }

    override fun getPendingReadEventsCount(): Observable<Int> = sendReadAwardsRepository.getCount().onErrorResumeNext(ErrorType.GET_PENDING_EVENT_ERROR.wrapObservable())

    override fun getUnreadAchievements(policy: CachePolicy): Observable<List<Achievement>> {
        return policy
            .buildChain(createUnreadAchievementsChainContext())
            .map { it.orElse(listOf()) }
            .onErrorResumeNext(ErrorType.GET_UNREAD_ACHIEVEMENTS_ERROR.wrapObservable())
    }

    override fun getUnreadCount(): Observable<Int> = achievementsRepository.getAwardsCountByReadMark(false).onErrorResumeNext(ErrorType.GET_UNREAD_ACHIEVEMENTS_COUNT_ERROR.wrapObservable())

    /**
     * mergeArray subscribes to both writes at once and completes only after both finish.
     * Scheduling runs only on success; if either write fails, the error is wrapped and nothing is
     * scheduled.
     */
    override fun markAsRead(awardIds: List<String>): Completable =
        Completable.mergeArray(
            sendReadAwardsRepository.save(awardIds),
            achievementsRepository.markAsRead(awardIds)
        )
            .doOnComplete { scheduleSendingReadMarks() }
            .onErrorResumeNext(ErrorType.MARK_ACHIEVEMENT_READ_ERROR.wrapCompletable())

    /**
     * For every achievement, collects the icon id value for each language plus defaultIconId when
     * it is non-null. Two languages and a default icon give three entries, and duplicates are
     * kept. downloadIcons uses only the values of the returned map.
     */
    override fun resolveAchievementIconUrls(achievements: List<Achievement>): Map<String, String> =
        achievements
            .fold(ArrayList<String>()) { acc, achievement ->
                acc.addAll(
                    achievement.iconId.languageIds().map { achievement.iconId.getValue(it) }.plus(listOfNotNull(achievement.defaultIconId))
                )
                acc
            }
            .toList()
            .run {
                achievementsUrlResolver.getIconUrls(this)
            }

    @SuppressLint("CheckResult")
    override fun scheduleSendingReadMarks() {
        // KEEP means a request already pending under SYNC_TAG stays, and this one is not added.
        workRequestsProcessor.enqueueUnique(
            SYNC_TAG,
            ExistingWorkPolicy.KEEP,
            awardsReadEventsSyncRequest()
        )
    }

    @SuppressLint("CheckResult")
    override fun scheduleUnreadAchievementsSync(force: Boolean) {
        val now = dateTimeProvider.now()
        val lastScheduleTs: Long? = serviceRepository.lastAchievementsSyncScheduleTs

        // With the last schedule at T and now at T plus 5 minutes, elapsed is 300,000, which is
        // not above 600,000, so only force enqueues. With no stored timestamp, the first call
        // always may sync.
        val syncAllowedByPeriod = if (lastScheduleTs != null) {
            val elapsed = now - lastScheduleTs
            val not = elapsed > SYNC_PERIOD
            not
        } else {
            true
        }
        if (force || syncAllowedByPeriod) {
            // REPLACE discards pending work under the tag and enqueues the read-events send first,
            // then the unread sync.
            workRequestsProcessor.enqueueUniqueChain(
                SYNC_TAG,
                ExistingWorkPolicy.REPLACE,
                awardsReadEventsSyncRequest(),
                unreadAchievementsSyncRequest()
            )
            // The timestamp is stored only when work is actually enqueued, so skipped calls do not
            // push back the next allowed sync.
            serviceRepository.saveLastAchievementsSyncScheduleTs(now)
        }
    }

    override fun sendReadMarks(): Completable {
        // fromCallable makes a fresh token on each subscription, so the recursive retry below uses
        // a new token.
        return Single.fromCallable { idGenerator.generateStringId() }
            .flatMapCompletable { token ->
                sendReadAwardsRepository.markAndGet(token)
                    .flatMapCompletable {
                        if (it.isNotEmpty()) {
                            // Removal by token runs only after the post completes, so a failed
                            // post leaves the pending rows in the repository.
                            apiRequests.postAwardRead(it).andThen(sendReadAwardsRepository.removeByToken(token))
                        } else {
                            // With nothing pending, no request is sent.
                            Completable.complete()
                        }
                    }
            }
            .onErrorResumeNext(ErrorType.SEND_READ_MARKS_ERROR.wrapCompletable())
            .onErrorResumeNext { error ->
                // Awards unknown to the server are dropped from the pending marks, then sending is retried
                val apiError: ApiException? = error.findDalvetoApiException()
                // The retry needs a JSONObject payload that holds a userBadgeIds array. Otherwise
                // the wrapped error goes on unchanged.
                if (apiError != null && apiError.exceptionCode == ErrorCode.NOT_FOUND) {
                    (apiError.responsePayload as JSONObject?)?.optJSONArray("userBadgeIds")?.let {
                        sendReadAwardsRepository.removeByIds(it.toStringList()).andThen(sendReadMarks())
                    } ?: Completable.error(error)
                } else {
                    Completable.error(error)
                }
            }
    }

    /***********************************************************************/
    /************************* End AchievementsInteractor ******************/
    /***********************************************************************/

    private fun awardsReadEventsSyncRequest(): OneTimeWorkRequest {
        // The network constraint holds the work until connectivity is available.
        return BackgroundWorkRequest.workRequest(AwardReadEventsSyncWork::class.java).withNetwork().buildOneTimeWork()
    }

    private fun downloadIcons(unreadAchievements: List<Achievement>): Completable {
        // URLs are resolved at subscription time. flatMapSingle starts the downloads without
        // waiting for earlier ones, and ignoreElements completes after all of them finish. Any
        // failed download fails the whole Completable.
        return Single.fromCallable { resolveAchievementIconUrls(unreadAchievements) }
            .map { it.values }
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { imageManager.downloadImage(it) }
            .ignoreElements()
    }

    /**
     * The API call and its result are passed through, with icon and tracking processing attached
     * by flatMapCompletableKeeping.
     */
    private fun fetchAchievements(awardedOnly: Boolean, unreadOnly: Boolean): Single<Map<Category, List<Achievement>>> {
        return apiRequests
            .fetchAchievements(awardedOnly = awardedOnly, unreadOnly = unreadOnly)
            .flatMapCompletableKeeping(::processCategorizedAchievements)
    }

    /**
     * Selects achievements that have at least one unread award. Tracking finishes before the icon
     * downloads begin.
     */
    private fun processCategorizedAchievements(categorizedAchievements: Map<Category, List<Achievement>>): Completable =
        Single.fromCallable { categorizedAchievements.values.flatten().filter { it.awards.any { award -> award.isRead.not() } } }
            .flatMapCompletable { unreadAchievements ->
                trackUnreadAwardCount(unreadAchievements)
                    .andThen(downloadIcons(unreadAchievements))
            }

    /**
     * Runs on the io scheduler. Both repository calls use trampoline, so they complete on this
     * thread inside the transaction before blockingAwait returns.
     */
    private fun save(data: Map<Category, List<Achievement>>, replace: Boolean)
            : Completable =
        Completable.fromCallable {
            val categories = data.keys.toList()
            val achievements = data.entries.fold(ArrayList<Achievement>()) { acc, e ->
                acc.apply { addAll(e.value) }
            }
            transactionManager.runInTransaction {
                // Categories are written before achievements within the same transaction.
                saveCategories(categories, replace).blockingAwait()
                saveAchievements(achievements, replace).blockingAwait()
            }
        }
            .subscribeOn(Schedulers.io())

    internal fun saveAchievements(achievements: List<Achievement>, replace: Boolean): Completable {
        // replace picks retainAllWithMerge, and otherwise merge is used, which keeps any rows not
        // in the list.
        return if (replace) {
            achievementsRepository.retainAllWithMerge(achievements, Schedulers.trampoline())
        } else {
            achievementsRepository.merge(achievements, Schedulers.trampoline())
        }
    }

    internal fun saveCategories(categories: List<Category>, replace: Boolean): Completable {
        // replace picks replaceAll, and otherwise save is used.
        return if (replace) {
            categoriesRepository.replaceAll(categories, Schedulers.trampoline())
        } else {
            categoriesRepository.save(categories, Schedulers.trampoline())
        }
    }

    private fun trackUnreadAwardCount(unreadAchievements: List<Achievement>): Completable {
        // Achievements with 3 and 2 unread awards give 5. If the stored latest count is already 5,
        // nothing is reported or saved, so the event fires only when the count changes.
        return Single.fromCallable { unreadAchievements.sumOf { it.awards.count { !it.isRead } } }
            .filter { it != trackingHistoryRepository.latestUnreadAwardsCount() }
            .doOnSuccess {
                Analytics.report("unread_awards_count", mapOf("count" to it.toString()))
                trackingHistoryRepository.saveUnreadAwardsCount(it)
            }
            .ignoreElement()
    }

    private fun unreadAchievementsSyncRequest(): OneTimeWorkRequest {
        // This runs second in the chain, after the read-events send.
        return BackgroundWorkRequest.workRequest(UnreadAchievementsSyncWork::class.java).withNetwork().buildOneTimeWork()
    }
}
