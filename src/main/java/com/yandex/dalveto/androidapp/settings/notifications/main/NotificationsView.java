/*
 * Screen side of the notification list. It supplies the error view, loading switcher and lifecycle
 * converter that the presenter wires into its streams, and it receives the loaded list and the
 * connection-state toggles.
 */
package com.yandex.dalveto.androidapp.settings.notifications.main;

import com.uber.autodispose.AutoDisposeConverter;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

public interface NotificationsView {

    StandardErrorsView getStandardErrorsView();

    LoadingViewSwitcher getLoadingViewSwitcher();

    <T> AutoDisposeConverter<T> bindToLifecycle();

    void onNewNotificationsSettings(Iterable<Notification> newNotifications);

    void showNoConnection();

    void hideNoConnection();
}
