/*
 * Vertical toolbar view that inflates its layout and fills a RecyclerView with toolbar items. It
 * forwards the Command of a tapped item to a listener set later through setOnCommandListener.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItem
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.ToolbarItemAdapter

class DrawingToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The lambda reads onCommandListener at call time, so a listener set after construction still
     * receives commands. Until one is set, the empty default drops them.
     */
    private val adapter = ToolbarItemAdapter { command -> onCommandListener(command) }

    private var onCommandListener: (Command) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(
            R.layout.workspace_drawing_toolbar,
            this
        )
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // Neither children nor padding clip content, so items can draw outside the toolbar's
        // bounds.
        clipChildren = false
        clipToPadding = false

        findViewById<RecyclerView>(R.id.tools).apply {
            clipToOutline = true
            adapter = this@DrawingToolbar.adapter
        }
    }

    fun setItems(items: List<ToolbarItem>) {
        adapter.setItems(items)
    }

    fun setOnCommandListener(listener: (Command) -> Unit) {
        onCommandListener = listener
    }
}
