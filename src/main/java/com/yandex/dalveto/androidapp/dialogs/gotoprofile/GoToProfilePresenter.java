package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

/**
 * Handles the dialog's negative button and its destruction.
 */
interface GoToProfilePresenter {

    void onCancelClicked();

    void onLogoutClicked(LogoutReason logoutReason);

    void onViewDestroyed();
}
