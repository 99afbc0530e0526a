/*
 * Acts as the activity's MenuProvider. On menu creation it asks each applicable MenuPlugin to add
 * its item. On selection it finds the owning plugin and runs its action, optionally after services
 * sync finishes. As MenuInfo it gives plugins a fixed ordering, an icon tint and an enabled flag
 * tied to the activity indicator.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.menu

import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import com.uber.autodispose.autoDispose
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.completableTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream
import dagger.Lazy
import mainthread.MainThreadSchedulers

/**
 * Gathers menu items from plugins and dispatches subsequent menu events to them.
 */
open class MenuPluginPoint(
    private val plugins: Lazy<Set<@JvmSuppressWildcards MenuPlugin>>,
    private val activityContext: Context,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val servicesSyncStream: ServicesSyncStream
) : MenuProvider, MenuInfo {

    open fun dispatchAttach() {
        plugins.get().forEach { it.dispatchAttach() }
    }

    open fun dispatchDetach() {
        plugins.get().forEach { it.dispatchDetach() }
    }

    /**
     * Resolved from the activity context on every read, not cached.
     */
    override val iconTintList: ColorStateList?
        get() = ContextCompat.getColorStateList(activityContext, R.color.crowd_font_widget_black)

    /**
     * ID -> ORDER.
     */
    private val ordering: Map<Int, Int> by lazy {
        mapOf(
            R.id.menu_item_contact_requester to 1,
            R.id.menu_item_complain_about_project to 2,
            R.id.menu_item_copy_id to 3,
            R.id.menu_item_rate_project to 4,
            R.id.menu_item_add_to_bookmarks to 5,
            R.id.menu_item_get_directions to 6,
            R.id.menu_item_postpone to 7,
            R.id.menu_item_skip to 8,
            R.id.menu_item_finish to 9,
            R.id.menu_item_back_to_reserve to 10,
            R.id.menu_item_submit_and_exit to 11,
            R.id.menu_item_submit_from_history to 12
        )
    }

    /**
     * Reads the fixed table above. For example, the skip item gets 8 and any unlisted id gets 0.
     */
    override fun getOrder(itemId: Int): Int {
        return ordering.getOrDefault(itemId, 0)
    }

    /**
     * The id is ignored: every item is enabled exactly when the activity indicator state is
     * invisible at the moment the menu is built.
     */
    override fun isEnabled(itemId: Int): Boolean {
        return activityIndicatorStateStream.getState().isInvisible
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        plugins.get().forEach { menuPlugin ->
            if (menuPlugin.isApplicable()) {
                menuPlugin.createMenuItem(menu, this)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the first matching plugin handles the item. The result is true when one matched,
        // telling the host the event was consumed.
        return plugins.get().firstOrNull { it.isForMenuItem(menuItem) }
            ?.also { dispatchMenuItemSelected(it) } != null
    }

    private fun dispatchMenuItemSelected(plugin: MenuPlugin) {
        // A sync-waiting plugin runs its action on the main thread after sync completes, with the
        // indicator transformer applied. The subscription is tied to the plugin's scope.
        if (plugin.isWaitForServicesSync()) {
            servicesSyncStream.waitForSyncFinished()
                .observeOn(MainThreadSchedulers.mainThread())
                .compose(activityIndicatorStateStream.completableTransformer())
                .autoDispose(plugin)
                .subscribe { plugin.onMenuItemSelected() }
        } else {
            plugin.onMenuItemSelected()
        }
    }

}
