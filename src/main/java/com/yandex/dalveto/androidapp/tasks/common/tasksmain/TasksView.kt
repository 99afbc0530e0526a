/*
 * Defines a view that acts as a SwipeRefreshLayout refresh listener, exposes its
 * LoadingViewSwitcher, and can set or remove an app bar notification view.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasksmain

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher

interface TasksView : SwipeRefreshLayout.OnRefreshListener {

    fun getLoadingViewSwitcher(): LoadingViewSwitcher

    override fun onRefresh()

    fun setAppBarNotification(notificationView: View)

    fun removeAppBarNotification()
}
