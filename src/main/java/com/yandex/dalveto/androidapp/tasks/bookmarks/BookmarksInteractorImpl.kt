/*
 * Keeps a project's bookmarked and ignored flags in a local pending store and sends them to the
 * server in the background. Each user action maps the project's meta info to new flags and inserts
 * the result locally. Once the insert succeeds, it reports which flags changed, schedules a unique
 * sync job and then updates the project's geo-notification status. The sync job later reads
 * records that are still NOT_SYNCED, sends each one and marks it UPDATED. When pools or groups are
 * loaded, local records override the loaded flags, except that remote data replaces the flags of
 * an UPDATED record and is then kept as is.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import androidx.work.ExistingWorkPolicy
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.plugins.EnvironmentPlugins
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.PendingBookmark
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.BookmarkSyncStatus
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError.SAVE_IGNORED_HINT_HASH_ERROR
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError.UPDATE_PROJECT_META_INFO_ERROR
import reporting.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class BookmarksInteractorImpl(
    private val bookmarksApiRequests: BookmarksApiRequests,
    private val bookmarksRepository: PendingBookmarksRepository,
    private val ignoredSnippetsRepository: IgnoredSnippetsRepository,
    private val geoNotificationsInteractor: GeoNotificationsInteractor,
    private val workRequestsProcessor: WorkRequestsProcessor,
    private val bookmarkedNotificationInteractor: BookmarkedNotificationInteractor,
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
) : BookmarksInteractor {

    /**
     * Returns null when the project has no record in either status, which syncMetaInfo treats as
     * nothing to apply.
     */
    private fun loadActual(projectId: Long): PendingBookmarksDataModel? {
        return bookmarksRepository.load(projectId, listOf(BookmarkSyncStatus.NOT_SYNCED, BookmarkSyncStatus.UPDATED))
    }

    private fun reportStateChanged(info: BookmarksUpdateInfo, changedEvent: String, newStateName: String, state: Boolean) {
        // Reports an event named changedEvent, keyed by project id and name, with the new flag
        // value under newStateName and the source's track value.
        ErrorReporter.report(changedEvent, mapOf(
                "project_id" to info.newProjectMetaInfo.projectId.toString(),
                "project_name" to info.projectName,
                newStateName to state.toString(),
                "source" to info.source.trackValue
        ))
    }

    private fun reportUpdate(info: BookmarksUpdateInfo) {
        // Each flag is reported only when it differs between old and new meta info, so one update
        // sends zero, one or two events; for example, ignoring a bookmarked, not-ignored project
        // sends only project_ignored_state with is_ignored=true.
        if (info.oldProjectMetaInfo.isBookmarked != info.newProjectMetaInfo.isBookmarked)
            reportStateChanged(info, "project_bookmarked_state", "is_bookmarked", info.newProjectMetaInfo.isBookmarked)

        if (info.oldProjectMetaInfo.isIgnored != info.newProjectMetaInfo.isIgnored)
            reportStateChanged(info, "project_ignored_state", "is_ignored", info.newProjectMetaInfo.isIgnored)
    }

    private fun syncMetaInfo(projectMetaInfo: ProjectMetaInfo, isRemoteData: Boolean): ProjectMetaInfo? {
        val pendingBookmark = loadActual(projectMetaInfo.projectId)

        return when {
            // `projectMetaInfo` is remote data and `pendingBookmark` is already synced
            isRemoteData && pendingBookmark != null && pendingBookmark.status == BookmarkSyncStatus.UPDATED -> {
                // The server's flags overwrite the local record, and copy keeps its UPDATED
                // status. The null result tells the caller to keep the remote data unchanged.
                bookmarksRepository.update(pendingBookmark.copy(
                        bookmarked = projectMetaInfo.isBookmarked,
                        ignored = projectMetaInfo.isIgnored
                ))
                null
            }
            // A NOT_SYNCED record, or any record when the data is not remote, wins over the given
            // meta info, so choices not yet sent are not replaced by older server data; with no
            // record the result is null.
            pendingBookmark != null -> {
                projectMetaInfo.copy(
                        isBookmarked = pendingBookmark.bookmarked,
                        isIgnored = pendingBookmark.ignored
                )
            }
            else -> null
        }
    }

    private fun updateIgnoredRepository(groupAlmostUniqueId: String): Completable {
        // The save runs on the io scheduler, and a failure is replaced by
        // SAVE_IGNORED_HINT_HASH_ERROR's wrapped completable.
        return Completable.fromAction {
            ignoredSnippetsRepository.save(groupAlmostUniqueId)
        }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(SAVE_IGNORED_HINT_HASH_ERROR.wrapCompletable())
    }

    private fun updateProjectInfo(info: BookmarkGroupInfo, source: BookmarkSource, mapper: ProjectMetaInfo.() -> ProjectMetaInfo): Completable {
        val oldProjectMetaInfo = info.projectMetaInfo
        // The mapper gets the old meta info as its receiver and returns a changed copy, so the old
        // value stays available for comparison in reportUpdate.
        val newProjectMetaInfo = oldProjectMetaInfo.mapper()

        val updateInfo = BookmarksUpdateInfo(
                oldProjectMetaInfo,
                newProjectMetaInfo,
                info.title,
                source
        )

        return bookmarksRepository.insert(updateInfo.newProjectMetaInfo.toDataModel())
            .doOnComplete {
                reportUpdate(updateInfo)
                scheduleSync()
            }
            .onErrorResumeNext(UPDATE_PROJECT_META_INFO_ERROR.wrapCompletable())
    }

    override fun addToBookmarks(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable {
        // The geo status becomes BOOKMARKED only after the local insert and its follow-up steps
        // succeed.
        val bookmarksObserve = updateProjectInfo(group, bookmarkSource) { copy(isBookmarked = true) }
            .andThen(
                geoNotificationsInteractor.updateProjectStatus(group.projectId, ProjectStatus.BOOKMARKED)
            )
        // The notification state check runs alongside the bookmark chain and its errors are
        // dropped, so only the bookmark chain can fail the result.
        return Completable.mergeArray(
                bookmarkedNotificationInteractor
                    .checkNotificationsState()
                    .onErrorComplete(),
                bookmarksObserve
        )
    }

    override fun addToIgnore(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable {
        // The ignored-identifier save and the meta-info insert run concurrently. The geo status
        // becomes IGNORED only after both complete, and an error from either fails the whole
        // result.
        return Completable.mergeArray(
                updateIgnoredRepository(group.groupAlmostUniqueIdentifier),
                updateProjectInfo(group, bookmarkSource) { copy(isIgnored = true) }
        ).andThen(
                geoNotificationsInteractor.updateProjectStatus(group.projectId, ProjectStatus.IGNORED)
        )
    }

    override fun removeFromBookmarks(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable {
        // The geo status is set to NO_STATUS after the insert, whatever the project's isIgnored
        // flag is.
        return updateProjectInfo(group, bookmarkSource) { copy(isBookmarked = false) }
            .andThen(
                geoNotificationsInteractor.updateProjectStatus(group.projectId, ProjectStatus.NO_STATUS)
            )
    }

    override fun removeFromIgnore(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable {
        // The geo status is set to NO_STATUS after the insert, whatever the project's isBookmarked
        // flag is.
        return updateProjectInfo(group, bookmarkSource) { copy(isIgnored = false) }
            .andThen(
                geoNotificationsInteractor.updateProjectStatus(group.projectId, ProjectStatus.NO_STATUS)
            )
    }

    override fun scheduleSync() {
        // A new one-time request is built on each call; uniqueness under BookmarksSyncWork.TAG
        // comes only from enqueueUnique.
        val work = BackgroundWorkRequest.workRequest(BookmarksSyncWork::class.java)
                .withNetwork()
                .buildOneTimeWork()

        // With APPEND_OR_REPLACE, this request runs after any enqueued or running sync under this
        // name, so records changed while a sync is running are sent by the following one.
        workRequestsProcessor.enqueueUnique(BookmarksSyncWork.TAG, ExistingWorkPolicy.APPEND_OR_REPLACE, work)
    }

    override fun syncPendingBookmarks(): Completable {
        // Only NOT_SYNCED records are sent, and an empty list completes at once. Requests run on
        // the io scheduler, with at most EnvironmentPlugins.maxConcurrency() in flight at a time.
        return bookmarksRepository
                .loadAll(listOf(BookmarkSyncStatus.NOT_SYNCED))
                .flatMapObservable { Observable.fromIterable(it) }
                .observeOn(Schedulers.io())
                .flatMapCompletable(EnvironmentPlugins.maxConcurrency()) { item ->
                    bookmarksApiRequests.update(PendingBookmark.from(item))
                        .doOnComplete {
                            // A record becomes UPDATED only after its request succeeds. A failed
                            // request errors the whole Completable: records already marked keep
                            // UPDATED, and unsent ones stay NOT_SYNCED for a later run.
                            bookmarksRepository.update(item.copy(status = BookmarkSyncStatus.UPDATED))
                        }
                }
    }

    override fun updateGroupBookmarksState(group: TaskSuitePoolsGroup, isRemoteData: Boolean): TaskSuitePoolsGroup {
        // A null from syncMetaInfo means no patch is needed, and the group is returned unchanged.
        return syncMetaInfo(group.projectMetaInfo(commonTaskDerivedDataResolver), isRemoteData)
                ?.let { group.patch(it) }
                ?: group
    }

    override fun updatePoolBookmarksState(pool: TaskSuitePool, isRemoteData: Boolean): TaskSuitePool {
        // The pool is handled the same way as a group: it is patched only when syncMetaInfo
        // returns meta info.
        return syncMetaInfo(pool.projectMetaInfo(commonTaskDerivedDataResolver), isRemoteData)
                ?.let { pool.patch(it) }
                ?: pool
    }

}

/**
 * Each Completable becomes an Observable that emits no items, so flatMap only limits how many run
 * at once. ignoreElements completes after every inner source completes and errors on the first
 * failure.
 */
private fun <T : Any> Observable<T>.flatMapCompletable(maxConcurrency: Int, mapper: (T) -> Completable): Completable =
    flatMap({ item -> mapper(item).toObservable<T>() }, maxConcurrency).ignoreElements()
