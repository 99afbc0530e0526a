/*
 * Implements the pending bookmarks repository over a DAO and turns every failure into an app
 * database error with its own code for each operation. Insert, the multi-project load, loadAll and
 * deleteAll wrap the DAO call lazily in Rx, run it on the IO scheduler and replace any error with
 * a wrapped one. Update, delete and the single-project load call the DAO directly on the caller's
 * thread and rethrow wrapped exceptions. Change notifications come from watching the
 * pending_bookmarks table through the invalidation tracker.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker as ObservableDataSource
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as ObservableDataSources
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.BookmarkSyncStatus
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDao
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PendingBookmarksRepositoryImpl(private val bookmarksDao: PendingBookmarksDao, private val observableDataSource: ObservableDataSource) : PendingBookmarksRepository {

    override fun insert(value: PendingBookmarksDataModel): Completable {
        // fromAction defers the DAO write until subscription, so nothing is stored if the
        // Completable is never subscribed.
        return Completable.fromAction { bookmarksDao.insert(value) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(AssignmentErrorCode.INSERT_PENDING_BOOKMARK.wrapCompletable())
    }

    override fun update(dataModel: PendingBookmarksDataModel) {
        // Runs on the calling thread; any exception, including a runtime one, is rethrown wrapped
        // as UPDATE_BOOKMARK_STATUS_ERROR.
        try {
            bookmarksDao.update(dataModel)
        } catch (e: Exception) {
            throw AssignmentErrorCode.UPDATE_BOOKMARK_STATUS_ERROR.wrap(e)
        }
    }

    override fun delete(dataModel: PendingBookmarksDataModel) {
        try {
            bookmarksDao.delete(dataModel)
        } catch (e: Exception) {
            throw AssignmentErrorCode.DELETE_PENDING_BOOKMARK_ERROR.wrap(e)
        }
    }

    override fun load(projectId: Long, statuses: List<BookmarkSyncStatus>): PendingBookmarksDataModel? {
        try {
            return bookmarksDao.load(projectId, statuses)
        } catch (e: Exception) {
            throw AssignmentErrorCode.LOAD_PENDING_BOOKMARKS_BY_PROJECT_ID.wrap(e)
        }
    }

    override fun load(projectIds: List<Long>): Single<List<PendingBookmarksDataModel>> {
        // RxJava 2 fromCallable fails with NullPointerException on a null list from the DAO, and
        // that error is then wrapped too.
        return Single.fromCallable { bookmarksDao.load(projectIds) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(AssignmentErrorCode.LOAD_PENDING_BOOKMARKS_BY_PROJECT_IDS.wrapSingle<List<PendingBookmarksDataModel>>())
    }

    override fun loadAll(statuses: List<BookmarkSyncStatus>): Single<List<PendingBookmarksDataModel>> {
        return Single.fromCallable { bookmarksDao.loadAll(statuses) }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(AssignmentErrorCode.LOAD_ALL_PENDING_BOOKMARKS.wrapSingle<List<PendingBookmarksDataModel>>())
    }

    override fun deleteAll(): Completable {
        return Completable.fromAction { bookmarksDao.deleteAll() }
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(AssignmentErrorCode.DELETE_PENDING_BOOKMARKS.wrapCompletable())
    }

    /**
     * Watches the table by the literal name pending_bookmarks, so renaming that table must be
     * mirrored here; stream errors are replaced by EMMITING_BOOKMARKS_UPDATES.
     */
    override fun updates(): Observable<Any> {
        return ObservableDataSources.observeTable(observableDataSource, "pending_bookmarks")
                .onErrorResumeNext(AssignmentErrorCode.EMMITING_BOOKMARKS_UPDATES.wrapObservable<Any>())
    }
}
