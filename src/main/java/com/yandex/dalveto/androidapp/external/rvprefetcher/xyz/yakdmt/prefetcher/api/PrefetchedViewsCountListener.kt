/*
 * Callback that receives the running total of views created ahead so far.
 */
package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api

interface PrefetchedViewsCountListener {

    fun onViewCountChanged(viewCount: Int)
}
