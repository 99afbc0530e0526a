/*
 * Operations the transports presenter drives on its screen: reading switch states, locking the UI
 * during work, and closing with either a saved notification or a cancel flag.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.settings.notifications.data.Notification;

import java.util.Map;

public interface NotificationTransportsView {

    StandardErrorsView getStandardErrorsView();

    Map<String, Boolean> getSwitchStates();

    void disableUI();

    void enableUI();

    void finishWithResult(Notification notification);

    void finishWithCancel(boolean submitPending);

    void showTransportsSavedToast();

}
