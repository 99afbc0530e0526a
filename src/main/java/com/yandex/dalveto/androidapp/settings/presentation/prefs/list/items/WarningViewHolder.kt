/*
 * Looks up the warning row's description text and support button once from the inflated view, for
 * WarningViewAdapterDelegate to bind.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class WarningViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val tvDescription: TextView = view.findViewById(R.id.description)
    val btnWriteToSupport: Button = view.findViewById(R.id.writeToSupport)
}
