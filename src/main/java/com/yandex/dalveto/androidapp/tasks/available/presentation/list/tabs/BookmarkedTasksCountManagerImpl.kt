/*
 * Computes the badge text for how many available tasks are bookmarked by combining three inputs:
 * bookmark records reloaded in every sync status on each repository change, and the latest
 * all-tasks and bookmarked-tasks lists pushed in through the two load callbacks. Each list is
 * wrapped with withOrder, so the count can prefer the newer one. A backend bookmark flag counts
 * unless a local record unbookmarks the task, and a local bookmark adds a task the backend does
 * not mark. When a newer all-tasks list disagrees with the bookmarked list, the listener is asked
 * for a direct update, once per pair of orders.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.BookmarkSyncStatus
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository

import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import io.reactivex.subjects.BehaviorSubject

class BookmarkedTasksCountManagerImpl(
    private val bookmarksRepository: PendingBookmarksRepository,
    private val bookmarkedTasksUpdatesListener: BookmarkedTasksUpdatesListener,
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
) : BookmarkedTasksCountManager {

    /**
     * The empty default lets combineLatest emit before this list has loaded; the count then uses
     * whichever list is present.
     */
    private val allTasksSubject = BehaviorSubject
        .createDefault(
            Optional.empty<DataWithOrder<List<TaskSuitePoolsGroup>>>(),
        )
    private val bookmarkedTasksSubject = BehaviorSubject
        .createDefault(
            Optional.empty<DataWithOrder<List<TaskSuitePoolsGroup>>>(),
        )
    /**
     * Orders of the last all/bookmarked pair already compared; they stop scheduleDirectUpdate from
     * firing twice for the same pair of loads.
     */
    @Volatile
    private var previousAllTasksUpdateOrderNumber: Int? = null
    @Volatile
    private var previousBookmarkedUpdateTasksOrderNumber: Int? = null

    /**
     * Each change signal triggers a fresh load of all records, so downstream code gets the full
     * set rather than just the change.
     */
    private fun allBookmarksUpdates(): Observable<List<PendingBookmarksDataModel>> {
        return bookmarksRepository.updates()
            .flatMapSingle {
                // здесь обновление закладок пришло
                // берем закладки со всеми статусами синхронизации
                bookmarksRepository.loadAll(BookmarkSyncStatus.values().toList())
            }
    }

    /**
     * Example: A is backend-bookmarked with no record and counts; B is backend-bookmarked with a
     * record bookmarked=false and does not; C is not backend-bookmarked with a record
     * bookmarked=true and counts. The result is 2.
     */
    private fun calculateAvailableBookmarkedTasksCount(
        tasks: List<TaskSuitePoolsGroup>,
        bookmarkedProjectIdsToStatus: Map<Long, PendingBookmarksDataModel?>,
    ): Int {
        return tasks.count { group ->
            if (!group.isAvailable()) {
                // чтобы не обрабатывать "недоступные" задания
                return@count false
            }
            val bookmarkedOnBackend = group.projectMetaInfo(commonTaskDerivedDataResolver).isBookmarked
            val bookmarkFrontStatus = bookmarkedProjectIdsToStatus[group.projectId]?.bookmarked
            val bookmarkedLocally = bookmarkFrontStatus == true
            val unbookmarkLocally = bookmarkFrontStatus == false

            if (bookmarkedOnBackend) {
                !unbookmarkLocally
            } else {
                bookmarkedLocally
            }
        }
    }

    private fun calculateBookmarkedTaksCount(
        // таски, для которых получили обновления закладок
        bookmarks: List<PendingBookmarksDataModel>,
        tasksOptional: Optional<DataWithOrder<List<TaskSuitePoolsGroup>>>,
        bookmarkedTasksOptional: Optional<DataWithOrder<List<TaskSuitePoolsGroup>>>,
    ): Int {
        val allTasksWithOrder = tasksOptional.orNull()
        val bookmarkedTasksWithOrder = bookmarkedTasksOptional.orNull()
        // Returns 0 when each list is either not loaded yet or empty, as happens right after
        // subscribing.
        if (allTasksWithOrder?.data.isNullOrEmpty() &&
            bookmarkedTasksWithOrder?.data.isNullOrEmpty()
        ) {
            return 0
        }
        // If several records share a projectId, the last one in the loaded list wins.
        val bookmarkedProjectIdsToStatus = bookmarks.associateBy { it.projectId }

        return when {
            allTasksWithOrder != null && bookmarkedTasksWithOrder != null -> {
                calculateBookmarkedTasksCountForAllAndBookmarkedTasksLoaded(allTasksWithOrder, bookmarkedTasksWithOrder, bookmarkedProjectIdsToStatus)
            }
            allTasksWithOrder != null -> {
                calculateAvailableBookmarkedTasksCount(allTasksWithOrder.data, bookmarkedProjectIdsToStatus)
            }
            bookmarkedTasksWithOrder != null -> {
                calculateAvailableBookmarkedTasksCount(bookmarkedTasksWithOrder.data, bookmarkedProjectIdsToStatus)
            }
            else -> 0
        }
    }

    private fun calculateBookmarkedTasksCountForAllAndBookmarkedTasksLoaded(
        allTasksWithOrder: DataWithOrder<List<TaskSuitePoolsGroup>>,
        bookmarkedTasksWithOrder: DataWithOrder<List<TaskSuitePoolsGroup>>,
        bookmarkedProjectIdsToStatus: Map<Long, PendingBookmarksDataModel?>,
    ): Int {
        // distinctBy keeps the first occurrence, so a group in both lists is taken from the
        // bookmarked list. All-tasks groups join only when they have a local record, whether it
        // bookmarks or unbookmarks them.
        val tasks = if (allTasksWithOrder.isAfter(bookmarkedTasksWithOrder)) {
            /**
             * общие таски загружены позже закладочных,
             * поэтому считаем только по ним
             **/
            allTasksWithOrder.data
        } else {
            // 1. собираем все лоадйенные закладочные таски
            // 2. добавляем все общие лоадйенные таски с локальными статусами закладок
            // 3. убираем дубли
            (
                    bookmarkedTasksWithOrder.data.asSequence() +
                            allTasksWithOrder.data.asSequence()
                                .filterNot { bookmarkedProjectIdsToStatus[it.projectId] == null }
                    )
                .distinctBy { it.almostUniqueIdentifier }
                .toList()
        }
        val result = calculateAvailableBookmarkedTasksCount(tasks, bookmarkedProjectIdsToStatus)
        // The comparison runs only when the all-tasks list is the newer one; a newer bookmarked
        // list triggers no check.
        if (allTasksWithOrder.isAfter(bookmarkedTasksWithOrder)) {
            if (previousAllTasksUpdateOrderNumber == allTasksWithOrder.order &&
                previousBookmarkedUpdateTasksOrderNumber == bookmarkedTasksWithOrder.order
            ) {
                // эти же данные уже проверялись
            } else {
                // Example: the merged count is 3 but the bookmarked list alone gives 2, so an
                // update is requested. The orders recorded below keep this to once per pair even
                // while the mismatch lasts.
                if (result != calculateAvailableBookmarkedTasksCount(bookmarkedTasksWithOrder.data, bookmarkedProjectIdsToStatus)) {
                    // если закладочные таски (bookmarkedTasksWithOrder.data) дали другой результат,
                    // запрашиваем их обновление
                    bookmarkedTasksUpdatesListener.scheduleDirectUpdate()
                }
                previousAllTasksUpdateOrderNumber = allTasksWithOrder.order
                previousBookmarkedUpdateTasksOrderNumber = bookmarkedTasksWithOrder.order
            }
        }
        return result
    }

    /**
     * 0 or below gives null, which becomes an empty Optional; 100 gives "99+" and 42 gives "42".
     */
    private fun formatCount(count: Int): String? {
        return if (count <= 0) null else if (count > 99) "99+" else count.toString()
    }

    /**
     * обновления закладок, общих тасок, закладочных тасок
     */
    override fun availableBookmarkedTasksCountUpdates(): Observable<Optional<String>> {
        // combineLatest needs one value from each source, and the subjects already hold one, so
        // the first count waits for the repository's first load. Each subscription opens its own
        // repository subscription. Counting runs on the computation scheduler, and results arrive
        // on the Android main thread.
        return Observable.combineLatest(
            allBookmarksUpdates(),
            allTasksSubject,
            bookmarkedTasksSubject,
        ) { tasks, allTasks, bookmarkedTasks -> Triple(tasks, allTasks, bookmarkedTasks) }
            .observeOn(Schedulers.computation())
            .map { (tasks, allTasks, bookmarkedTasks) ->
                calculateBookmarkedTaksCount(tasks, allTasks!!, bookmarkedTasks!!)
            }
            .map { count -> formatCount(count).toOptional() }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Pushing a list recomputes the count for current subscribers; the order from withOrder feeds
     * isAfter and the previous-order check.
     */
    override fun onAllTasksLoaded(tasks: List<TaskSuitePoolsGroup>) {
        allTasksSubject.onNext(
            tasks.withOrder().toOptional(),
        )
    }

    override fun onBookmarkedTasksLoaded(tasks: List<TaskSuitePoolsGroup>) {
        bookmarkedTasksSubject.onNext(
            tasks.withOrder().toOptional(),
        )
    }
}
