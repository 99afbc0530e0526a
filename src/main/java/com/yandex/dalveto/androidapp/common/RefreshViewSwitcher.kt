/*
 * Enables the swipe-to-refresh view only while the reported count is zero or less, and applies
 * each change on the UI thread through ThreadUtils.runInUi.
 */
package com.yandex.dalveto.androidapp.common

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils

class RefreshViewSwitcher(private val refreshView: SwipeRefreshLayout) : CountedLongActionListener() {

    override fun update(count: Int) {
        ThreadUtils.runInUi {
            this.refreshView.setEnabled(count <= 0)
        }
    }
}
