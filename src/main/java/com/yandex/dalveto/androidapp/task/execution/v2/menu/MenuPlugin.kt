/*
 * Base class for one contributed menu item. MenuPluginPoint adds the item only when isApplicable()
 * returns true and builds it through createMenuItem. A selection is routed back through
 * isForMenuItem and onMenuItemSelected.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.menu

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import com.yandex.dalveto.androidapp.task.execution.v2.ScopedPlugin

abstract class MenuPlugin(
    private val menuGroup: Int,
    private val contentItemId: Int,
    private val titleRes: Int,
    @DrawableRes private val iconRes: Int = 0,
    private val showAsAction: Int = MenuItem.SHOW_AS_ACTION_NEVER
) : ScopedPlugin() {

    /**
     * Default: `false`.
     */
    open fun isApplicable(): Boolean = false

    open fun createMenuItem(menu: Menu, info: MenuInfo) {
        // Order, enabled state and tint come from MenuInfo. The item is added under contentItemId,
        // which isForMenuItem later matches.
        val order = info.getOrder(contentItemId)
        menu.add(menuGroup, contentItemId, order, titleRes).also { menuItem ->
            menuItem.isEnabled = info.isEnabled(menuItem.itemId)
            menuItem.setIcon(iconRes)
            menuItem.iconTintList = info.iconTintList
            menuItem.setShowAsAction(showAsAction)
        }
    }

    /**
     * Empty by default; subclasses put the item's action here.
     */
    open fun onMenuItemSelected() {
    }

    open fun isForMenuItem(menuItem: MenuItem): Boolean {
        return menuItem.itemId == contentItemId
    }

    /**
     * Default: `false`.
     */
    open fun isWaitForServicesSync(): Boolean = false

}
