/*
 * Runs the bookmark upload as background work. The worker gets BookmarksInteractor injected, calls
 * syncPendingBookmarks and turns the completion of that call into Result.success().
 * setupWithInjections must run before getWorkSingleForSettedDependencies, because the lateinit
 * field is read there.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import android.content.Context
import androidx.work.WorkerParameters
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError.BOOKMARKS_SYNC_ERROR
import javax.inject.Inject
import io.reactivex.Single

class BookmarksSyncWork(context: Context, params: WorkerParameters) : WorkerScopeJob(context, params) {

    companion object {
        /**
         * Unique work name that BookmarksInteractorImpl.scheduleSync enqueues with APPEND_OR_REPLACE.
         */
        const val TAG = "BookmarksSyncWork"

        /**
         * Enqueues a sync under TAG unless one is already waiting or running.
         */
        @JvmStatic
        fun enqueueIfNotPending() {
            BackgroundWorkRequest.workRequest(BookmarksSyncWork::class.java)
                .withNetwork()
                .enqueueUnique(TAG)
        }
    }

    /**
     * This field stays unset until setupWithInjections runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bookmarksInteractor: BookmarksInteractor

    override fun setupWithInjections(injector: WorkerComponent) {
        injector.inject(this)
    }

    override fun getWorkSingleForSettedDependencies(): Single<Result> {
        // Sync errors pass through BOOKMARKS_SYNC_ERROR's wrapper, and Result.success() is emitted
        // only when that chain completes.
        return bookmarksInteractor.syncPendingBookmarks()
            .onErrorResumeNext(BOOKMARKS_SYNC_ERROR.wrapCompletable())
            .andThen(Single.just(Result.success()))
    }
}
