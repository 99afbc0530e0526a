/*
 * Describes a toolbar entry as a command plus an enabled flag, and gives factories that pair each
 * drawing action with its drawable resource. The icon factories build IconItem, while colorItemOf
 * builds a ColorItem that carries a color value instead of an icon.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items.ColorItem
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items.IconItem

interface ToolbarItem {

    val command: Command

    val isEnabled: Boolean

    companion object {

        fun applyItemOf(command: Command, enabled: Boolean) = IconItem(
            icon = R.drawable.ic_editor_apply,
            command = command,
            isEnabled = enabled,
        )

        /**
         * The apply, text, remove and undo factories take an enabled flag; pin, polyline and back
         * pass none, so IconItem's own default applies.
         */
        fun pinItemOf(command: Command) = IconItem(
            icon = R.drawable.ic_editor_pin,
            command = command,
        )

        fun polylineItemOf(command: Command) = IconItem(
            icon = R.drawable.ic_editor_polyline,
            command = command
        )

        fun textItemOf(command: Command, enabled: Boolean): IconItem = IconItem(
            icon = R.drawable.ic_editor_pin_text,
            command = command,
            isEnabled = enabled,
        )

        fun removeItemOf(command: Command, enabled: Boolean) = IconItem(
            icon = R.drawable.ic_editor_delete,
            command = command,
            isEnabled = enabled,
        )

        fun undoItemOf(command: Command, enabled: Boolean) = IconItem(
            icon = R.drawable.ic_editor_undo,
            command = command,
            isEnabled = enabled,
        )

        fun backItemOf(command: Command) = IconItem(
            icon = R.drawable.ic_editor_cancel,
            command = command,
        )

        /**
         * Passes no enabled flag, so isEnabled comes from ColorItem itself.
         */
        fun colorItemOf(command: Command, color: Int) = ColorItem(
            command = command,
            color = color
        )
    }
}
