/*
 * Holds the text view of a hint row, found once when the holder is created.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class HintViewHoler(itemView: View) : RecyclerView.ViewHolder(itemView){
    val textViewHint: TextView = itemView.findViewById(R.id.textViewHint)

}
