/*
 * Contract for Passport account operations. Most calls return lazy Singles, while dropToken,
 * getAccountOrNullSync and logout are plain methods that complete or throw on the caller's thread.
 */
package com.yandex.dalveto.androidapp.auth;

import android.content.Intent;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportToken;
import com.yandex.passport.api.PassportUid;

import io.reactivex.Single;

public interface PassportApiManager {

    Single<Intent> createLoginIntent();

    void dropToken(String token);

    Single<PassportAccount> getAccount(PassportUid uid);

    PassportAccount getAccountOrNullSync(PassportUid uid);

    Single<String> getAuthorizedUrl(PassportUid uid, String url);

    Single<PassportToken> getToken(PassportUid uid);

    void logout(PassportUid uid);

    Single<PassportAccount> tryAutoLogin();

}
