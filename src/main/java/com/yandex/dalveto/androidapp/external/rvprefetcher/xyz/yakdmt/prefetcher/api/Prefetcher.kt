package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api

import tracking.AnnouncementShownTracker

interface Prefetcher {
    /**
     * Requests that count views of viewType be kept prefetched.
     */
    fun setPrefetchedViewsCount(viewType: Int, count: Int, tracker: AnnouncementShownTracker)
}
