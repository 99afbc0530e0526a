/*
 * Caches the context and the description and unignore text views of an ignored-task row, so
 * binders need not look them up again.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

internal class IgnoredTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context

    val description: TextView = itemView.findViewById(R.id.description)
    val unignore: TextView = itemView.findViewById(R.id.unignore)
}
