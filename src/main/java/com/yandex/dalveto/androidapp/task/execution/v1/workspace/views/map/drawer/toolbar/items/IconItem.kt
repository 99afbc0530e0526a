/*
 * Toolbar entry that shows a drawable resource as its icon, with the command a tap runs and an
 * enabled flag defaulting to true.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items

import androidx.annotation.DrawableRes

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

class IconItem(
    @DrawableRes val icon: Int,
    override val command: Command,
    override val isEnabled: Boolean = true
) : ToolbarItem
