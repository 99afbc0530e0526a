// Stand-in for the Passport API (the maker's sign-in service is not used): it answers as a device signed out of
// Passport. No account exists, so account, token and URL requests fail with "not found", auto-login is impossible,
// dropping a token or logging out has nothing to do, and interactive sign-in is not available.
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException;
import com.yandex.passport.api.exception.PassportException;

public class PassportApi {
    PassportApi() {
    }

    public PassportAccount getAccount(PassportUid uid) {
        throw new PassportAccountNotFoundException(uid);
    }

    public PassportToken getToken(PassportUid uid) {
        throw new PassportAccountNotFoundException(uid);
    }

    public String getAuthorizationUrl(PassportUid uid, String returnUrl, String tld, java.util.Map<String, String> params) {
        throw new PassportAccountNotFoundException(uid);
    }

    public void dropToken(String token) {
    }

    public void logout(PassportUid uid) {
    }

    public PassportAutoLoginResult tryAutoLogin(Context context, PassportAutoLoginProperties properties) {
        throw new PassportAutoLoginImpossibleException("No Passport account on this device");
    }

    public Intent createLoginIntent(Context context, PassportLoginProperties properties) {
        throw new PassportException("Passport sign-in is not available here");
    }
}
