/*
 * Holds the load-more footer view and looks its button up once, so the delegate can attach the
 * click listener.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class LoadMoreButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val footerButton: Button = view.findViewById(R.id.show_more_button)
}
