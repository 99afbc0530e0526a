/*
 * Looks up the description text and the action button by id in the documents row.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R

class DocumentsViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val tvDescription: TextView = view.findViewById(R.id.description)
    /**
     * Both lookups must find their view, or the non-null properties fail when the holder is
     * created.
     */
    val btnFillOutForm: Button = view.findViewById(R.id.action)
}
