/*
 * Shows an "add to bookmarks" menu item for the workspace's pool only while that pool's project is
 * neither bookmarked nor ignored, and adds it to bookmarks when the item is selected. willAttach
 * watches the pool group and turns each update into a visibility flag. The flag is stored in
 * showBookmarks on the main thread, and the menu is invalidated each time it changes. isApplicable
 * just reads that flag. onMenuItemSelected sends the add request through the activity indicator
 * and reports success or failure through the presenter. Both subscriptions are bound to this
 * plugin's lifecycle through AutoDispose.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.menu

import com.uber.autodispose.AutoDispose
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.completableTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuInvalidator
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspacePresenter
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.WorkspaceVariables
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkSource
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import io.reactivex.android.schedulers.AndroidSchedulers

class BookmarksMenuPlugin(
    private val presenter: WorkspacePresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val bookmarkGroupInfoConverter: BookmarkGroupInfoConverter,
    private val bookmarksInteractor: BookmarksInteractor,
    private val menuInvalidator: MenuInvalidator,
    private val taskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val taskSuitePoolProvider: TaskSuitePoolProvider,
    private val workspaceVariables: WorkspaceVariables
) : MenuPlugin(
    R.id.menu_group_bookmarks,
    R.id.menu_item_add_to_bookmarks,
    R.string.add_to_bookmarks
) {

    /**
     * Starts false, so the item stays hidden until the first group value arrives; it is written
     * only on the main thread.
     */
    private var showBookmarks = false

    override fun willAttach() {
        super.willAttach()
        // startWith emits a group built from the current pool first, so the flag is set right away
        // instead of waiting for the first update.
        taskSuitePoolProvider.groupUpdates(TaskSuitePoolsGroup.fromPool(workspaceVariables.pool))
            .startWith(TaskSuitePoolsGroup.fromPool(workspaceVariables.pool))
            // The menu item is offered only for projects that are neither bookmarked nor ignored
            .map { group ->
                val info = group.projectMetaInfo(taskDerivedDataResolver)
                !info.isBookmarked && !info.isIgnored
            }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // distinctUntilChanged lets only real changes through, so the emissions true,
                // true, false cause two invalidations, not three.
                showBookmarks = it
                menuInvalidator.invalidateMenu()
            }
    }

    override fun isApplicable(): Boolean {
        return showBookmarks
    }

    override fun onMenuItemSelected() {
        // Converts the workspace pool to bookmark group info and tags the request with the TASK
        // source; the activity indicator transformer wraps the call while it runs.
        bookmarksInteractor.addToBookmarks(
            bookmarkGroupInfoConverter.fromTaskSuitePool(workspaceVariables.pool),
            BookmarkSource.TASK
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .compose(activityIndicatorStateStream.completableTransformer())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                presenter.showMessageBookmarkAdded()
            }, {
                // Any failure of the add request is shown as an unknown error; nothing is retried.
                presenter.showUnknownError(it)
            })
    }
}
