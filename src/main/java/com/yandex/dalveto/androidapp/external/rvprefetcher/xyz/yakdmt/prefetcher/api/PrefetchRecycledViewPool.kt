package com.yandex.dalveto.androidapp.external.rvprefetcher.xyz.yakdmt.prefetcher.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards to put, replacing any value already stored under key.
 */
fun SparseIntArray.set(key: Int, value: Int) {
    put(key, value)
}

/**
 * A recycled view pool that fills itself ahead of time: after start, it creates the views that
 * setPrefetchedViewsCount asks for, one at a time on the main thread while the list is idle, so
 * the list's first scroll finds them ready.
 */
class PrefetchRecycledViewPool(context: Context) : RecyclerView.RecycledViewPool(), Prefetcher {

    private val fakeParent: ViewGroup = FrameLayout(context)
    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayDeque<Pair<Int, (ViewGroup, Int) -> RecyclerView.ViewHolder>>()
    private var listener: PrefetchedViewsCountListener? = null
    private var isStarted = false
    private var prefetchedCount = 0

    private val prefetchNext = object : Runnable {
        override fun run() {
            val next = pending.removeFirstOrNull() ?: return
            val (viewType, createHolder) = next
            putRecycledView(createHolder(fakeParent, viewType))
            prefetchedCount++
            listener?.onViewCountChanged(prefetchedCount)
            if (pending.isNotEmpty()) handler.post(this)
        }
    }

    fun setListener(listener: PrefetchedViewsCountListener?) {
        this.listener = listener
    }

    @JvmName("setListenerFunction")
    fun setListener(listener: (Int) -> Unit) {
        this.listener = object : PrefetchedViewsCountListener {
            override fun onViewCountChanged(viewCount: Int) = listener(viewCount)
        }
    }

    /**
     * Keeps count views of the type ready, made by createHolder; the pool then holds at least as
     * many of them.
     */
    override fun setPrefetchedViewsCount(viewType: Int, count: Int, createHolder: (ViewGroup, Int) -> RecyclerView.ViewHolder) {
        setMaxRecycledViews(viewType, maxOf(count, getRecycledViewCount(viewType)))
        repeat(count - getRecycledViewCount(viewType) - pending.count { it.first == viewType }) { pending.addLast(viewType to createHolder) }
        if (isStarted) handler.post(prefetchNext)
    }

    fun start() {
        isStarted = true
        if (pending.isNotEmpty()) handler.post(prefetchNext)
    }

    /**
     * Stops creating views; the ones made stay in the pool.
     */
    fun terminate() {
        isStarted = false
        pending.clear()
        handler.removeCallbacks(prefetchNext)
    }
}
