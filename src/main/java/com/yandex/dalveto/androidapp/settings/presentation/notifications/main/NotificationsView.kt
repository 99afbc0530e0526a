/*
 * Contract the presenter drives: the view receives the merged notification list, shows or hides a
 * no-connection state, and exposes the loading switcher and error view that the presenter wraps
 * each load with.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main

import com.uber.autodispose.AutoDisposeConverter
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.Notification

interface NotificationsView {

    fun onNewNotificationsSettings(notifications: List<Notification>)

    val loadingViewSwitcher: LoadingViewSwitcher

    fun showNoConnection()

    fun hideNoConnection()

    val standardErrorsView: StandardErrorsView

    fun <T> bindToLifecycle(): AutoDisposeConverter<T>

}
