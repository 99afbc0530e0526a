/*
 * Shows toolbar items in a RecyclerView, choosing an icon or a color view holder for each item and
 * handing commandListener to every holder. setItems replaces the whole list and redraws it. View
 * type, creation and binding all read the same items list by position.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items.ColorItem
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items.ColorItemViewHolder
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items.IconItem
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.toolbar.items.IconItemViewHolder

internal class ToolbarItemAdapter(
    private val commandListener: (Command) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ICON = 0
        private const val COLOR = 1
    }

    private val items = ArrayList<ToolbarItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not an IconItem counts as COLOR, so a ColorItem at position 2 gets
        // type 1.
        return if (items[position] !is IconItem)
            COLOR
        else ICON
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // An item of neither class gets a color holder but is left unbound.
        if (item is IconItem) {
            (holder as IconItemViewHolder).bind(item)
        } else if (item is ColorItem) {
            (holder as ColorItemViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Both view types inflate the same layout; only the holder class differs.
        val view = inflater.inflate(R.layout.workspace_drawing_toolbar_item, parent, false)

        return if (viewType == ICON) {
            IconItemViewHolder(view, commandListener)
        } else {
            ColorItemViewHolder(view, commandListener)
        }
    }

    fun setItems(newItems: List<ToolbarItem>) {
        // Copies the entries into the adapter's own list, so later changes to newItems are not
        // seen until setItems runs again; notifyDataSetChanged then rebinds every row.
        items.clear()
        items += newItems
        notifyDataSetChanged()
    }
}
