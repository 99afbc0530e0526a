/*
 * Holds the four views of an earnings goal row, looked up once when the holder is built, along
 * with the model last bound to it. viewModel is lateinit, so it must be assigned before the click
 * handlers read it.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.list

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class EarningsGoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var viewModel: EarningsGoalViewModel

    val context: Context get() = itemView.context

    val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
    val textViewDescription: TextView = itemView.findViewById(R.id.textViewDescription)
    val buttonPrimary: Button = itemView.findViewById(R.id.buttonPrimary)
    val buttonSecondary: Button = itemView.findViewById(R.id.buttonSecondary)
}
