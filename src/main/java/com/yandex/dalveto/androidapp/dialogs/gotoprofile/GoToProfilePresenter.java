/*
 * Receives the dialog's button clicks, and a signal from onDestroy to drop its pending work.
 */
package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

/**
 * Handles the dialog's buttons and its destruction.
 */
interface GoToProfilePresenter {

    void onGoToProfileClicked(String profileUrlSuffix);

    void onCancelClicked();

    void onLogoutClicked(LogoutReason logoutReason);

    void onViewDestroyed();
}
