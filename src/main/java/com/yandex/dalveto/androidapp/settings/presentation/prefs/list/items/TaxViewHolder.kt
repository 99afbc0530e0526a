/*
 * Holds the tax settings row's description text and three action buttons. They are looked up once
 * from the inflated item view, and a missing id fails here, when the holder is built.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class TaxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvDescription: TextView = view.findViewById(R.id.description)
    val btnPrimaryAction: Button = view.findViewById(R.id.primaryAction)
    val btnSecondaryAction: Button = view.findViewById(R.id.secondaryAction)
    val btnThirdAction: Button = view.findViewById(R.id.thirdAction)
}
