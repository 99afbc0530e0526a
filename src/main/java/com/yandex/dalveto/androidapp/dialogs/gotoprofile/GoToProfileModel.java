package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The profile page's URL and the logout behind the go-to-profile dialog.
 */
interface GoToProfileModel {

    Single<String> profileUrl(String profileUrlSuffix);

    Completable logout(LogoutReason logoutReason);
}
