/*
 * Holds one instance of each drawing tool, all built on the same Context and Drawer. Each property
 * is a Kotlin lazy delegate, so a tool is constructed on its first read and the same instance is
 * returned afterwards. Tools that are never read are never created.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import android.content.Context

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools.ColorPickerTool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools.PinTextViewerTool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools.PlacemarkTool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools.PolylineTool
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.tools.SelectionTool

class ToolFactory(
    private val context: Context,
    private val drawer: Drawer,
) {

    /**
     * selectionTool and polylineTool are exposed only as Tool. The other three keep their concrete
     * types for callers that need them.
     */
    val selectionTool: Tool by lazy { SelectionTool(drawer) }
    val polylineTool: Tool by lazy { PolylineTool(context, drawer) }
    val placemarkTool: PlacemarkTool by lazy { PlacemarkTool(context, drawer) }
    val colorPickerTool: ColorPickerTool by lazy { ColorPickerTool(context, drawer) }
    val pinTextViewerTool: PinTextViewerTool by lazy { PinTextViewerTool(drawer) }
}
