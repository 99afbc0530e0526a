/*
 * Toolbar entry for a color swatch: the command a tap runs, the ARGB color shown, and an enabled
 * flag that defaults to true.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items

import androidx.annotation.ColorInt

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem

class ColorItem(
    override val command: Command,
    @ColorInt val color: Int,
    override val isEnabled: Boolean = true
) : ToolbarItem
