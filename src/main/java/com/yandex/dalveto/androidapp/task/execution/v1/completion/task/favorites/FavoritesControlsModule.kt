/*
 * Supplies the favorites-controls presenter by wrapping the pool id in a SinglePoolIdentityStream
 * and passing it, with the injected bookmark, pool and task-data objects, the computation
 * scheduler and the Android main-thread scheduler.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.SinglePoolIdentityStream
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import dagger.Module
import dagger.Provides
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
abstract class FavoritesControlsModule {

    companion object {
        @Provides
        @JvmStatic
        fun presenter(
            poolId: Long,
            bookmarksInteractor: BookmarksInteractor,
            bookmarksGroupInfoConverter: BookmarkGroupInfoConverter,
            taskSuitePoolProvider: TaskSuitePoolProvider,
            taskDataResolver: CommonTaskDerivedDataResolver,
        ): FavoritesControlsPresenter {
            // Arguments are positional and the two schedulers share one type, so their order must
            // follow the presenter constructor; a swap would still compile.
            return FavoritesControlsPresenter(
                SinglePoolIdentityStream(poolId),
                bookmarksInteractor,
                bookmarksGroupInfoConverter,
                taskSuitePoolProvider,
                taskDataResolver,
                Schedulers.computation(),
                AndroidSchedulers.mainThread()
            )
        }
    }
}
