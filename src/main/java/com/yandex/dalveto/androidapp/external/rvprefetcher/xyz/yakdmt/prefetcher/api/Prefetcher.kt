/*
 * Contract for asking that a number of views of one type be made ahead by a given holder factory.
 */
package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface Prefetcher {
    fun setPrefetchedViewsCount(viewType: Int, count: Int, createHolder: (ViewGroup, Int) -> RecyclerView.ViewHolder)
}
