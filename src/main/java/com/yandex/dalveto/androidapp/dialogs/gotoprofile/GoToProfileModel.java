package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

import io.reactivex.Completable;

/**
 * Logout behind the go-to-profile dialog, returned as a Completable.
 */
interface GoToProfileModel {

    Completable logout(LogoutReason logoutReason);
}
