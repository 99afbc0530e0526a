/*
 * Finds the loading view once, by the R.id.loading id, so the delegate can show or hide it on
 * every bind and recycle.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R

internal class MapLoadingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val loadingView: LoadingView = view.findViewById(R.id.loading)
}
