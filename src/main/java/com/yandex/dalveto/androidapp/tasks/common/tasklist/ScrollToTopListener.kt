package com.yandex.dalveto.androidapp.tasks.common.tasklist

import androidx.recyclerview.widget.RecyclerView

// Detaches itself on the first scroll event, then notifies the callbacks
internal class ScrollToTopListener(
    private val listener: Runnable?,
    private val onRemovedCallback: Runnable
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Removing before running the callbacks means a scroll they cause does not reach this
        // listener again.
        recyclerView.removeOnScrollListener(this)
        onRemovedCallback.run()
        listener?.run()
    }
}
