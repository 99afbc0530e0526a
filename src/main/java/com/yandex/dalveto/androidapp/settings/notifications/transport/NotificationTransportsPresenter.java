/*
 * Actions the transports screen forwards to its presenter: save, back and teardown.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport;

public interface NotificationTransportsPresenter {

    void onSaveButtonClicked();

    void onBackPressed();

    void onDestroy();
}
