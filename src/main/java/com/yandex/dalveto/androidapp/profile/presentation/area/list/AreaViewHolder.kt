/*
 * Holds the name label of one area row.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class AreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once when the holder is created, so each bind reuses this reference instead of
     * searching the view again.
     */
    val textViewAreaName: TextView = itemView.findViewById(R.id.textViewAreaName)
}
