/*
 * Holds the row's title TextView, looked up once by id when the holder is created rather than on
 * every bind.
 */
package com.yandex.dalveto.androidapp.support.presentation.contactus.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class ContactUsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.textView)
}
