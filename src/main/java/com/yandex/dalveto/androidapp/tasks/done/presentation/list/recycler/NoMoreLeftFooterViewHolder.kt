/*
 * Caches the footer's single text view, looked up once per holder so the delegate can set its
 * message at creation.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R

class NoMoreLeftFooterViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val text: TextView = view.findViewById(R.id.no_more_text)
}
